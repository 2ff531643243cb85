// Stand-in for the request library com.jiandanlangman.requester (not served by any registry):
// the marker that a type the library parses a response into implements.
package com.jiandanlangman.requester

interface ParsedData
