/*
 * Report steps; each constant's name is the action text sent to the server.
 */
package com.pelrizo.support.adp.g

/**
 * The steps of an ad that are reported to the server.
 */
enum class ReportAction {
    SHOW, PRE, CLICK
}
