package com.selvomex.ttdm;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.billing.sdkplus.callback.DoPayCallback;
import com.billing.sdkplus.plus.BillingPlus;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.PSNative;
import org.cocos2dx.utils.PSNetwork;

public class Dmparkour extends Cocos2dxActivity{
	
	static Dmparkour instance;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Toast.makeText(this, "小明分享，更多免费游戏\n 请访问 games.example " , Toast.LENGTH_LONG).show();
		Toast.makeText(this, "小明分享，更多免费游戏\n 请访问 games.example " , Toast.LENGTH_LONG).show();
		super.onCreate(savedInstanceState);
		
		// The instance is published only after super.onCreate; the static doPay and doSDKLisEvent
		// read it, so they must not run before this activity is created.
		Dmparkour.instance = this;
		PSNative.init(Dmparkour.instance);
		PSNetwork.init(Dmparkour.instance);
		//bilingSDK
		BillingPlus.getInstance().init(this, false);	
	}
	
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // 5-6-5 colour bits with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }
    @Override
	protected void onResume() {
		super.onResume();
		//bilingSDK onResume
		BillingPlus.getInstance().onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// billingSDK onPause
		BillingPlus.getInstance().onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		BillingPlus.getInstance().exit(this);
	}

    static {
       // Runs when the class loads, so the native library is present before any lifecycle method
       // runs.
       System.loadLibrary("game");
    }
    
    
    //bilingSDK
    public static void doSDKEvent(String id,int luaCallbackFunction){
		
	}
	
    public static void doSDKLisEvent(String id,String value,int luaCallbackFunction){
		
		BillingPlus.getInstance().staticsExtrasEvents(Dmparkour.instance,id,value);
	}
    
    public void doPayCall(final String payCode){
    	BillingPlus.getInstance().doPay(instance,payCode,new DoPayCallback() {
			
    		@Override
    		public void doPayResult(String result,String order,String code) {
				// Only the exact result "0" counts as success. The Lua side gets "1" or "0", and
				// the function is released after this one call.
				if(result.equals("0")){
					Toast.makeText(Dmparkour.instance, "支付成功", Toast.LENGTH_SHORT).show();
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(m_luaCallbackFunction, "1");
					Cocos2dxLuaJavaBridge.releaseLuaFunction(m_luaCallbackFunction);
				}else{
					Toast.makeText(Dmparkour.instance, "支付失败", Toast.LENGTH_SHORT).show();
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(m_luaCallbackFunction, "0");
					Cocos2dxLuaJavaBridge.releaseLuaFunction(m_luaCallbackFunction);
				}
			}
		});
    }
    
    //bilingSDK
    
	static int m_luaCallbackFunction = 0;
	
	public static void doPay(final String payCode, int luaCallbackFunction) {
		
		Log.e("error", "doPay="+payCode);
		// Only one pending callback is held. A second doPay before the first result overwrites it,
		// so the earlier Lua function is never called or released.
		m_luaCallbackFunction = luaCallbackFunction;
        Dmparkour.instance.doPayCall(payCode);
	}
	
}
