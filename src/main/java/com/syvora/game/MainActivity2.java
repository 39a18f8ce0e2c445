/*
 * Holds back the game until TapTap anti-addiction checks finish. On creation the activity
 * registers the anti-addiction kit with a callback that can enter the game. It then registers the
 * kit again with Tap login enabled and a callback that only logs. Finally it starts the kit for a
 * user id kept in private shared preferences. In the first callback, code 500 opens GodotApp and
 * closes this activity, and any other code ends the process.
 */
package com.syvora.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.tapsdk.antiaddiction.Config;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;

import java.util.Map;
import java.util.UUID;

public class MainActivity2 extends AppCompatActivity {
    private static final String TAG = "DemoTag ===> ";
    //TapTap的ClientID
    public static  final String TDS_ClientID = "YOUR_TAPTAP_CLIENT_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //防沉迷初始化，showSwitchAccount(false) 不显示切换账号按钮
        AntiAddictionUIKit.init(this,
                new Config.Builder().withClientId(TDS_ClientID).showSwitchAccount(false).build(),
                new AntiAddictionUICallback() {
                    @Override
                    public void onCallback(int code, Map<String, Object> extra) {
                        // The switch below labels 500 as a successful login, so only that result
                        // opens the game.
                        if (code == 500) {
                            //玩家登录后判断当前玩家可以进行游戏
                            Log.d("TapTap-AntiAddiction", "玩家登录后判断当前玩家可以进行游戏");
                            //防沉迷完成后进入游戏
                            Intent intent = new Intent(MainActivity2.this, GodotApp.class);
                            startActivity(intent);
                            // Finishing the gate keeps Back from returning to it once the game is
                            // shown.
                            MainActivity2.this.finish();
                        } else {
                            //其他回调直接退出游戏
                            Log.d("TapTap-AntiAddiction", " System.exit");
                            // This ends the whole process, not just this activity, so the player
                            // cannot reach the game.
                            System.exit(0);
                        }
                    }
                });
        //防沉迷启动
        taptapAntiAddictionInit();
        // Startup runs after both init calls, so the kit is configured before it receives the user
        // id.
        taptapAntiAddictionManual();
    }

    //防沉迷初始化
    private void taptapAntiAddictionInit(){
        AntiAddictionUIKit.init(this, new Config.Builder()
                        .withClientId(TDS_ClientID)
                        .enableTapLogin(true)
                        .showSwitchAccount(false).build(),
                (code, extra) -> {
                    // Each case here only logs; no branch starts the game or exits.
                    switch (code) {
                        case 500://登录成功
                            Log.d(TAG, "防沉迷登陆成功");
                            break;
                        case 1001://点击切换账号按钮
                            Log.d(TAG, "防沉迷实名认证过程中点击了切换账号按钮");
                            break;
                        case 1030://玩家无法进行游戏
                            Log.d(TAG, "防沉迷未成年玩家无法进行游戏");
                            break;
                        case 9002://关闭实名窗口
                            Log.d(TAG, "防沉迷实名认证过程中点击了关闭实名窗口");
                            break;
                        case 1050://时长限制
                            Log.d(TAG, "时长限制");
                            break;
                        case 1000://退出账号
                            Log.d(TAG, "退出账号");
                            break;
                        // Codes not listed above are ignored.
                        default:
                    }
                });
    }

    //使用本地保存的用户标识启动防沉迷
    private void taptapAntiAddictionManual(){
        // A fresh UUID is made on every launch but is kept only when no id has been stored yet.
        String uid = UUID.randomUUID().toString();
        SharedPreferences preferences = getSharedPreferences("SharePref1", Context.MODE_PRIVATE);
        if (preferences.contains("userIdentifier")) {
            // The new UUID is passed only as a fallback, so a stored id always wins.
            uid = preferences.getString("userIdentifier", uid);
        } else {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("userIdentifier", uid);
            // Storing the id makes later launches reuse it, so the check sees the same user across
            // restarts.
            editor.apply();
        }
        AntiAddictionUIKit.startup(this, uid);
    }
}
