/*
 * Immutable bundle of reward-loading tuning values passed to c.initConfig or
 * c.setRewardLoadConfig, which store it in RewardConfig.config. Every field is nullable, so any of
 * them can be left unset.
 */
package com.pelrizo.support.adp.f

data class h(
    val weightCacheTime:Long?,
    val upStreamIndex:Int?,
    val downStreamIndex:Int?,
    val topInsuredTime:Long?,
    val ttConcurrent:Int?,
    val gtConcurrent:Int?,
    val ksConcurrent:Int?,
    val bdConcurrent:Int?,
    val limitConcurrent:Int?,
    val upStreamTopSucessCount:Int?,
    val adKeyConcurrent:Int?,
    val rewardCacheTimeOut:Long?,
    val exploreTopRandom:Int?,
    val exploreLayerRandomMin:Int?,
    val exploreLayerRandomMax:Int?,
    val baseCacheNum:Int?,
    val revealValueBiddingSt:Double?
)
{
    /**
     * Overrides the generated data-class toString so it prints under the name RewardLoadConfig
     * rather than h. The field list must be updated by hand whenever a property is added.
     */
    override fun toString(): String {
        return "RewardLoadConfig(weightCacheTime=$weightCacheTime, upStreamIndex=$upStreamIndex, downStreamIndex=$downStreamIndex, topInsuredTime=$topInsuredTime, ttConcurrent=$ttConcurrent, gtConcurrent=$gtConcurrent, ksConcurrent=$ksConcurrent, bdConcurrent=$bdConcurrent, limitConcurrent=$limitConcurrent, upStreamTopSucessCount=$upStreamTopSucessCount, adKeyConcurrent=$adKeyConcurrent, rewardCacheTimeOut=$rewardCacheTimeOut, exploreTopRandom=$exploreTopRandom, exploreLayerRandomMin=$exploreLayerRandomMin, exploreLayerRandomMax=$exploreLayerRandomMax, baseCacheNum=$baseCacheNum, revealValueBiddingSt=$revealValueBiddingSt)"
    }
}
