/*
 * Receives the messages that PayJNI posts and turns them into AppSdkYiDong calls on this handler's
 * looper thread. A WO_PAY message carries a comma-separated code list and an extra message in its
 * Bundle. getCode reduces that list to one bill code before pay is called, and values with no
 * case, including YX_STRATGY, fall to default.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.kyyh.appsdk.AppSdkYiDong;

public class PayHandler extends Handler {
	
	public static final String KEY_CODE = "key_code";
	public static final String KEY_EXTRA_MSG = "key_extra_msg";
	
	public static final int WO_PAY = 0;
	public static final int YX_STRATGY = 1;
	public static final int SHOW_EXIT_DIALOG = 2;
	public static final int MORE_GAME = 3;

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case WO_PAY:
			Bundle data = msg.getData();
			String code = data.getString(KEY_CODE);
			String extradMsg = data.getString(KEY_EXTRA_MSG);
			String billCode = getCode(code);//这里得到的code是在cocos2d-x层传递过来的
			AppSdkYiDong.getInstance().pay(billCode, extradMsg);
			break;

		case SHOW_EXIT_DIALOG:
			AppSdkYiDong.getInstance().exitGame();
			break;
		case MORE_GAME:
			AppSdkYiDong.getInstance().moreGame();
			break;

		default:
			break;
		}
		
		super.handleMessage(msg);
	}
	
	// Picks the bill code for the current operator from a comma-separated list
	private String getCode(String code) {
			String []tmp = code.split(",");
			String tmpCode = tmp[0];
			// Entries are ordered by operator. With cardOrder CARD_LIANTONG, "a,b,c" gives "b",
			// but "a" alone falls back to tmp[0], and so does CARD_NONE.
			if(PayJNI.cardOrder == PayJNI.CARD_YIDONG)
			{
				tmpCode=tmp[0];
			}
			else if(PayJNI.cardOrder == PayJNI.CARD_LIANTONG)
			{
				if(tmp.length>=2)
				{
					tmpCode=tmp[1];
				}
			}
			else if(PayJNI.cardOrder == PayJNI.CARD_DIANXIN)
			{
				if(tmp.length>=3)
				{
					tmpCode=tmp[2];
				}
			}
			return tmpCode;
		}
}
