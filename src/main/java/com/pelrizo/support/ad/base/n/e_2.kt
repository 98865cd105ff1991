package com.pelrizo.support.ad.base.n

/**
 * An ad's details, as kept in the material table.
 */
data class e_2(
    val id: String,
    val name: String,
    val desc: String,
    val icon: String,
    val company: String,
    val downloadUrl: String,
    val bundle: String,
    val version: String
)
