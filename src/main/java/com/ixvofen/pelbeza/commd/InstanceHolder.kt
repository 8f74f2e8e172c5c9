/*
 * Declares an empty singleton object with no members or state.
 */
package com.ixvofen.pelbeza.commd

object InstanceHolder
