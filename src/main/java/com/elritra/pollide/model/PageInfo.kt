/*
 * Tracks paging position, where a number of -1 means no page is loaded yet, so getNextPage returns
 * 0.
 */
package com.elritra.pollide.model

data class PageInfo<T>(var content: T? = null,
                       var size: Int = 0,
                       var number: Int = -1,
                       var first: Boolean = true,
                       var last: Boolean = false,
                       var totalElements: Int = 0) {
    fun getNextPage() = number + 1

    /**
     * This resets paging state but leaves content and size untouched.
     */
    fun initPageInfo() {
        number = -1
        first = true
        last = false
        totalElements = 0
    }

    /**
     * This copies the position flags from a fetched page but keeps the current content and size.
     */
    fun setPageValues(pageInfo: PageInfo<T>) {
        number = pageInfo.number
        first = pageInfo.first
        last = pageInfo.last
        totalElements = pageInfo.totalElements
    }
}
