/*
 * Names each kind of poll or ad list, one value apiece.
 */
package com.elritra.pollide.constants

enum class PollListKind {
    MAIN_POLL, MY_CREATED_POLL, MY_VOTED_POLL, SEARCH_POLL, LOCK_POLL, LOCK_AD, HASH_TAG_POLL, SINGLE_POLL
}
