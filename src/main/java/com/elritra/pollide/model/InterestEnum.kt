/*
 * Lists interest categories, each pairing a numeric code with the string resource for its label.
 */
package com.elritra.pollide.model

import com.elritra.pollide.R

/**
 * The codes run from 0 to 24 in declaration order, so each equals its ordinal; inserting or
 * reordering entries breaks that equality.
 */
enum class InterestEnum(val value: Int, val stringResId: Int) {
    LOVE(0, R.string.interest_love),
    TRAVEL(1, R.string.interest_travel),
    FASHION(2, R.string.interest_fashion),
    FOOD(3, R.string.interest_food),
    MUSIC(4, R.string.interest_music),
    MOVIE(5, R.string.interest_movie),
    DRAMA(6, R.string.interest_drama),
    HEALTH(7, R.string.interest_health),
    /**
     * ENTERTAINER uses the interest_entertainment resource, so entry names and resource keys do
     * not always match.
     */
    ENTERTAINER(8, R.string.interest_entertainment),
    GAME(9, R.string.interest_game),
    SPORTS(10, R.string.interest_sports),
    CAR(11, R.string.interest_car),
    BUSINESS(12, R.string.interest_business),
    POLITICS(13, R.string.interest_politics),
    BOOK(14, R.string.interest_book),
    DESIGN(15, R.string.interest_design),
    PRODUCT(16, R.string.interest_product),
    HOBBY(17, R.string.interest_hobby),
    PET(18, R.string.interest_pet),
    COMIC(19, R.string.interest_comic),
    QUIZ(20, R.string.interest_quiz),
    SCHOOL(21, R.string.interest_school),
    THINKING(22, R.string.interest_thinking),
    ETC(23, R.string.interest_etc),
    ELECTION(24, R.string.interest_election)
}
