/*
 * Stores an image's s3Path with a base URL and three resolution path segments.
 */
package com.braderia.authentication.dataModels

data class PictureUrl @JvmOverloads constructor(
    val s3Path: String,
    val baseUrl: String = "https://res.cloudinary.com/demo-cloud/image/upload",
    val lowRes: String = "/t_low_res_portfolio_thumb,q_auto:low,f_auto",
    val mediumRes: String = "/t_medium_res_portfolio_thumb,q_auto:low,f_auto",
    val highRes: String = "/t_high_res_portfolio_thumb,q_auto:low,f_auto"
)
