/*
 * Static bridge between the native cocos2d-x game and the Java payment SDK code. init stores the
 * activity that every request and callback method dereferences, so it must run first. Requests
 * from native code (pay, exit dialog, more games, strategy) are posted as messages to the
 * activity's PayHandler rather than calling the SDK directly. Results coming back are wrapped in
 * runnables queued with runOnGLThread, so the native callbacks run on the game's GL thread. The
 * level and event statistics hooks have empty bodies.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;

public class PayJNI {

	public final static int CARD_NONE = 0;
	public final static int CARD_YIDONG = 1;
	public final static int CARD_LIANTONG = 2;
	public final static int CARD_DIANXIN = 3;
	
	/**
	 * PayHandler.getCode reads this to pick an entry from the bill code list. CARD_NONE picks the
	 * first entry, and init sets it to CARD_LIANTONG, which picks the second.
	 */
	public static int cardOrder = CARD_NONE;
    private static AppActivity mAppActivity = null;
    private static boolean mOpenMusic = true;

    public static void setIsOpenMusic(boolean open) {
        mOpenMusic = open;
    }

    public static void init(AppActivity activity) {
        mAppActivity = activity;
        cardOrder = CARD_LIANTONG;
    }

    public static void destroy() {
        mAppActivity = null;
    }

    public static AppActivity getAppActivity() {
        return mAppActivity;
    }

    /**
     * 统计游戏开始
     */
    public static void startLevel(String starLevel) {
    }

    /**
     * 统计游戏失败
     */
    public static void failLevel(String faildLevel) {
    }

    /**
     * 统计游戏结束
     */
    public static void finishLevel(String finishLevel) {
    }

    /**
     * 自定义事件统计接
     */
    public static void countEvent(String cevent) {
    }

    public static void payFailure() {
        mAppActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                buyCallBack(false, "failure");
            }
        });
    }

    public static void paySuccess() {
        mAppActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                buyCallBack(true, "success");
            }
        });
    }

    public static void yxStrategyCallBack(String result) {
        // Only the exact string "a" yields true, and null or any other value yields false. The
        // flag is computed here so the runnable captures a final copy.
        final boolean newYxStrategy = "a".equals(result);
        mAppActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                setYxStrategy(newYxStrategy);
            }
        });
    }

    public static void exitGameCallBack() {
    	mAppActivity.runOnGLThread(new Runnable() {
    		@Override
    		public void run() {
    			exitGame();
    		}
    	});

    }

    public static boolean isOpenMusic() {
        return mOpenMusic;
    }

    public static void showExitDialog() {
        PayHandler sPayHandler = mAppActivity.getPayHandler();
        Message msg = sPayHandler.obtainMessage();
        msg.what = PayHandler.SHOW_EXIT_DIALOG;
        sPayHandler.sendMessage(msg);
    }

    public static void getNewYxStrategy() {
        PayHandler sPayHandler = mAppActivity.getPayHandler();
        Message msg = sPayHandler.obtainMessage();
        msg.what = PayHandler.YX_STRATGY;
        sPayHandler.sendMessage(msg);
    }

    public static void pay(String code, String extradMsg) {
        PayHandler sPayHandler = mAppActivity.getPayHandler();
        Message msg = sPayHandler.obtainMessage();
        msg.what = PayHandler.WO_PAY;
        // getData creates an empty Bundle when the message has none, so these puts fill the
        // message's own data, which PayHandler reads back under the same keys.
        Bundle bundle = msg.getData();
        bundle.putString(PayHandler.KEY_CODE, code);
        bundle.putString(PayHandler.KEY_EXTRA_MSG, extradMsg);
        sPayHandler.sendMessage(msg);
    }

    public static void moreGame() {

    	PayHandler sPayHandler = mAppActivity.getPayHandler();
        Message msg = sPayHandler.obtainMessage();
        msg.what = PayHandler.MORE_GAME;
        sPayHandler.sendMessage(msg);
    }
    
    public static native String getAppKey();
    public static native String getScretKey();


    public static native void buyCallBack(boolean success, String info);

    public static native void setYxStrategy(boolean newYxStrategy);

    public static native void exitGame();

    public boolean stringIsEmpty(String s)
    {
    	// Treats null, the text "null" in any letter case, and whitespace-only strings as empty.
    	return (s==null||s.equalsIgnoreCase("null")||s.trim().length()==0);
    }

   private String getIMSI()
   {
	   String imsi="";
       TelephonyManager mTelephonyMgr = (TelephonyManager)mAppActivity.getSystemService(Context.TELEPHONY_SERVICE);
       if(mTelephonyMgr!=null)
       {
    	   // getSubscriberId may return null. The check below turns that, like the other empty
    	   // forms, into "", so startsWith in getOperTypeByImsi receives a non-null string.
    	   imsi = mTelephonyMgr.getSubscriberId();
       }
      
       if(stringIsEmpty(imsi))
       {
    	   imsi="";
       }
       return imsi;
   }
   
   private  int getOperTypeByImsi(String imsi)
   {
   	 int operators = CARD_NONE;
		// Matches on the leading country and network digits, so an IMSI starting 46001 maps to
		// CARD_LIANTONG. An empty IMSI matches no prefix and stays CARD_NONE.
		if (imsi.startsWith("46000")
				|| imsi.startsWith("46002")
				|| imsi.startsWith("46007")) {
			// 因为中国移动的SIM卡序列号都是以46000开头，中国联通的SIM卡序列号都是以46001开头，中国电信的SIM卡序列号都是以46003开头。
			operators = CARD_YIDONG;
		} else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
			operators = CARD_LIANTONG;
		} else if (imsi.startsWith("46003") || imsi.startsWith("46005") || imsi.startsWith("46011")) {
			operators = CARD_DIANXIN;
		}
       return operators;
   }
    
    
}
