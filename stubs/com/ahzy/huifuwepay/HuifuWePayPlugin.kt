// Stand-in for the ahzy Huifu WeChat-pay plugin (com.ahzy.huifuwepay.HuifuWePayPlugin, private, not served):
// only registered with AhzyLib; no payment can be made here.
package com.ahzy.huifuwepay

object HuifuWePayPlugin
