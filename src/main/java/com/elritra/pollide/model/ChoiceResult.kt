/*
 * Carries an answer count and a percentage for one choice, keyed by choice id.
 */
package com.elritra.pollide.model

data class ChoiceResult(val choiceId: Long, val cnt: Int, val percent: Int)
