/*
 * Wraps one SharedPreferences file, either opened privately by name or passed in, so that reads
 * never throw. Each getter returns its default on any exception, such as a ClassCastException when
 * a key holds another type. Each writer saves its value with its own apply call.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private SharedPreferences prefs;
    public PreferenceStore(Context context,String name){
        prefs=context.getSharedPreferences(name,Context.MODE_PRIVATE);
    }

    public PreferenceStore(SharedPreferences prefs){
        this.prefs=prefs;
    }

    /**
     * If the key was stored as an int, getFloat throws ClassCastException and this returns
     * defaultFloat instead.
     */
    public float getFloat(String prefName,float defaultFloat){
        try{
            return prefs.getFloat(prefName,defaultFloat);
        }catch (Exception e){
            return defaultFloat;
        }
    }


    public int getInt(String prefName,int defaultInt){
        try{
            return prefs.getInt(prefName,defaultInt);
        }catch (Exception e){
            return defaultInt;
        }
    }

    public SharedPreferences.Editor edit(){
        return prefs.edit();
    }

    public String getString(String prefName,String defaultString){
        try{
            return prefs.getString(prefName,defaultString);
        }catch (Exception e){
            return defaultString;
        }
    }

    public boolean getBoolean(String prefName,boolean defaultBool){
        try{
            return prefs.getBoolean(prefName,defaultBool);
        }catch (Exception e){
            return defaultBool;
        }
    }


    public SharedPreferences getPrefs(){
        return prefs;
    }

    public void putInt(String prefName,int value){
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        prefs.edit().putInt(prefName,value).apply();
    }
    public void putString(String prefName,String value){
        prefs.edit().putString(prefName,value).apply();
    }
    public void putBoolean(String prefName,boolean value){
        prefs.edit().putBoolean(prefName,value).apply();
    }
}
