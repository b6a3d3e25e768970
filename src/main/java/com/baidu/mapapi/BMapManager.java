/*
 * Manages a per-instance engine object a through init, start, stop and destroy, keeping the
 * started state in the static flag c and the context in the static field b. If a.a rejects the
 * key, init fails and leaves a null. start and stop return true at once when already in the target
 * state. destroy stops first if needed, closes Mj.f and releases the engine.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

public class BMapManager{

	Mj a = null;
	/**
	 * Static, so one started flag is shared by every BMapManager instance, while each instance
	 * keeps its own a.
	 */
	static boolean c = false;
    static Context b;
	
	private	Mj getMj() {
		return a;
	}
	
	public BMapManager(Context applicationContext) {
        b = applicationContext;
	}

    public boolean init(String key, MKGeneralListener generalListener) {
    	if (key == null) {
    		return false;
    	}
    	
    	c = false;
		// A second init on the same manager returns false without doing anything; destroy must run
		// first to set a back to null.
		if (getMj() == null) {
			a = new Mj( this,  b);
			if(!a.a(key,generalListener)){
				a = null;
				return false;
			}
			
			if(Mj.b.a(this)){
				Mj.b.b();
			}
	    	d_2.a(b);

            s.a().a(b);
            return true;
		}
		return false;
	}
    
	public MKLocationManager getLocationManager() {
		return Mj.b;
	}

	public boolean start() {
		
		if(c){
			return true;
		}
		
		if(a == null){
			return false;
		}
		if(a.a()){
			c = true;
		}else{
			return false;
		}
		
		return true;
	}

	public boolean stop() {
		
		if(!c){
			return true;
		}
		
		if(a == null){
			return false;
		}
		if(a.b()){
			c = false;
		}else{
			return false;
		}
		
		return true;
	}

	public void destroy() {
		
		if(c){
			stop();
		}
		
		c = false;
		
		 if(a!=null){
			 if(Mj.f != null){
			    try {
					Mj.f.close();
					Mj.f=null;
				} catch (IOException e) {
					Log.d("baidumap", e.getMessage());
					Mj.f=null;
				}
			 }
			 a.UnInitMapApiEngine();
			 a = null;
		}
	}

}
