/*
 * Groups six fixed event-name strings in one object for shared use.
 */
package com.elritra.pollide.constants

object AnswersEvent {
    val ANSWER = "Answer"
    val MAKE_QUESTION = "Make Question"
    val REPORT = "Report"
    val ERROR = "Error"
    val AD = "Ad"
    val FRIENDS = "Friends"
}
