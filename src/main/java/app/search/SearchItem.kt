/*
 * Pairs an integer kind tag with an untyped payload for one search result.
 */
package app.search

class SearchItem(
    val type: Int,
    val data: Any
)
