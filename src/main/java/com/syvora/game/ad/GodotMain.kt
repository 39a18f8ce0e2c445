/*
 * Connects a Godot game to a rewarded-video ad SDK and to a signature helper on Android. The
 * plugin name, the method list and the signal set are declared to Godot, which then lets GDScript
 * call the listed methods and listen for the signals. Each call to showRewardVideoAD builds an ad,
 * loads it and shows it as soon as it loads. It reports progress only through the Rewarded*
 * signals. getSignString answers through the onSignStringResult signal rather than a return value.
 */
package com.syvora.game.ad

import android.util.Log
import com.zh.pocket.ads.reward_video.RewardVideoAD
import com.zh.pocket.ads.reward_video.RewardVideoADListener
import com.zh.pocket.error.ADError
import org.godotengine.godot.Godot
import org.godotengine.godot.plugin.GodotPlugin
import org.godotengine.godot.plugin.SignalInfo

class GodotMain(godot: Godot) : GodotPlugin(godot) {
    private var mRewardVideoAD: RewardVideoAD? = null
    private var TAG = "ThirdGodotAndroidPlugin ===> "
    /**
     * Passed to every RewardVideoAD built in showRewardVideoAD.
     */
    private var adSpaceId = "YOUR_AD_SPACE_ID"

    override fun getPluginName(): String {
        Log.e("GodotPlugin", "init")
        return "ThirdGodotAndroidPlugin" // 插件的名称要与GDScript中 插件开启时名称对应
    }

    /**
     * Each name here matches a function below, and these are the names GDScript may call.
     */
    override fun getPluginMethods(): List<String> {
        return listOf(
            "getSignString",
            "showRewardVideoAD",
            "showRewardVideoADTest"
        ) // 添加插件内的所有需要从godot游戏中调用的方法
    }

    /**
     * Signal names must match the strings given to emitSignal below; LinkedHashSet keeps them in
     * the order they are added.
     */
    override fun getPluginSignals(): Set<SignalInfo?> {
        val signals: MutableSet<SignalInfo?> = LinkedHashSet<SignalInfo?>()

        signals.add(SignalInfo("RewardedAdLoaded")) // 无参，发出信号名称为 RewardedAdLoaded
        signals.add(SignalInfo("RewardedAdComplete"))// 无参，发出信号名称为 RewardedAdComplete
        signals.add(SignalInfo("RewardedAdLoadError")) // 无参，发出信号名称为 RewardedAdLoadError

        signals.add(SignalInfo("onSignStringResult", String::class.java)) // 带一个String类型
        return signals
    }

    /**--- ⬇️get signature String example ⬇️ ---**/
    fun getSignString() {
        // If there is no activity, or SignCheck yields null, an empty string is sent instead.
        val signString = activity?.let { SignCheck.getSignString(it) } ?: ""
        emitSignal("onSignStringResult", signString)
    }

    /**--- ⬇️Godot Rewarded Ad Video Flag ⬇️ ---**/
    private fun showRewardVideoADTest() {
        // Sends the same two signals as a real rewarded ad, without the SDK, blocking the calling
        // thread for 3000 ms between them.
        emitSignal("RewardedAdLoaded")
        Thread.sleep(3000)
        Log.e(TAG, "onAdResult test onReward")
        emitSignal("RewardedAdComplete")
    }

    private fun showRewardVideoAD() {
        // Each call creates a new ad and replaces the previous reference; the listener is attached
        // before loadAD so the load's callbacks reach it.
        mRewardVideoAD =
            RewardVideoAD(activity, adSpaceId)
        mRewardVideoAD!!.setRewardVideoADListener(object : RewardVideoADListener {
            // Showing right after the loaded signal means one GDScript call both loads and plays
            // the ad.
            override fun onADLoaded() {
                Log.e(TAG, "showRewardVideoAD onADLoaded... ")
                emitSignal("RewardedAdLoaded")
                mRewardVideoAD?.showAD() // 展示激励广告
            }

            override fun onVideoCached() {
                Log.e(TAG, "RewardVideoADListener onVideoCached ")
            }

            override fun onADShow() {
                Log.e(TAG, "RewardVideoADListener onADShow ")
            }

            override fun onADExposure() {
                Log.e(TAG, "RewardVideoADListener onADExposure ")
            }

            // Only this callback grants the reward signal; closing or skipping the video only
            // logs.
            override fun onReward() {
                Log.e(TAG, "RewardVideoADListener onReward ")
                emitSignal("RewardedAdComplete")
            }

            override fun onADClicked() {
                Log.e(TAG, "showRewardVideoAD onADClicked... ")
            }

            override fun onVideoComplete() {
                Log.e(TAG, "RewardVideoADListener onVideoComplete ")
            }

            override fun onADClosed() {
                Log.e(TAG, "RewardVideoADListener onADClosed ")
            }

            override fun onSuccess() {
                Log.e(TAG, "RewardVideoADListener onSuccess ")
            }

            // The ADError is only logged; GDScript receives the signal with no arguments.
            override fun onFailed(error: ADError) {
                Log.e(TAG, "RewardVideoADListener onFailed ")
                Log.e(TAG, "showRewardVideoAD.RewardVideoADListener failed. $error")
                emitSignal("RewardedAdLoadError")
            }

            override fun onSkippedVideo() {
                Log.e(TAG, "RewardVideoADListener onSkippedVideo ")
            }
        })
        mRewardVideoAD?.loadAD() // 加载广告
    }
}
