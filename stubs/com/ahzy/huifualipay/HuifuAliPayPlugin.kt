// Stand-in for the ahzy Huifu Alipay payment plugin (com.ahzy.huifualipay.HuifuAliPayPlugin, private, not served):
// only registered with AhzyLib; no payment can be made here.
package com.ahzy.huifualipay

object HuifuAliPayPlugin
