// Stand-in for the ahzy search-ad plugin (com.ahzy.searchad.SearchAdPlugin, private, not served): only registered
// with AhzyLib during start-up; it shows no ads.
package com.ahzy.searchad

class SearchAdPlugin
