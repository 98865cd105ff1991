package com.qq.e.ads.rewardvideo

/**
 * Stand-in for GDT's reward video listener (see standin.Ad).
 */
interface RewardVideoADListener : standin.Ad.Listener
