// Stand-in for the ahzy app-key plugin (imported from the bogus package `keyplugin`; private, not served):
// only registered with AhzyLib together with the app's key.
package keyplugin

class KeyPlugin
