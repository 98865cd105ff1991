package com.pelrizo.support.ad.gdt.b

/**
 * A GDT bid, in cents.
 */
class a(val mm: Double?)
