// Stand-in for the ahzy remote-config plugin (imported from the bogus package `configplugin`; private, not served):
// only registered with AhzyLib together with its settings; no remote configuration is fetched.
package configplugin

class ConfigPlugin
