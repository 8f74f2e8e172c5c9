// Stand-in for the ahzy WeChat sign-in/pay plugin (com.ahzy.wechatloginpay.WechatLoginPayPlugin, private, not served):
// only registered with AhzyLib; no sign-in or payment goes through it here.
package com.ahzy.wechatloginpay

class WechatLoginPayPlugin
