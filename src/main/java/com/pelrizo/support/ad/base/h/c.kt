/*
 * Ad form types; REWARD is the only one.
 */
package com.pelrizo.support.ad.base.h

/**
 * An ad's form.
 */
enum class c {
    REWARD
}
