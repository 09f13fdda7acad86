package com.elritra.pollide.model

/**
 * Bundles the BaseResult status with the AdResult data of one response.
 */
data class AdResultResponse(
        val result: BaseResult,
        val data: AdResult
)
