/*
 * A single shared player that loads 15 sound files, named by index, into a SoundPool and plays
 * them by index. load must run before play has any effect. release frees the pool, after which
 * isLoaded reports false.
 */
package app.launcher;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import app.overlay.Constants;

import com.jalbevo.quickstart.other.App;

public class SoundPlayer {
    private final static SoundPlayer instance=new SoundPlayer();
    private SoundPool soundPool;
    private int[] soundIds=new int[15];
    private String suffix=".mp3";
    private SoundPlayer(){}
    public static SoundPlayer getInstance() {
        return instance;
    }

    public int play(int index){
        try{
            // Plays at full volume on both channels, priority 1, no loop, normal rate; a null pool
            // or an index outside 0 to 14 is caught and yields 0.
            return soundPool.play(soundIds[index],1,1,1,0,1f);
        }catch(Exception e){
            return 0;
        }
    }

    public void loadSounds(String suffix){
        load(Constants.KEY_AUDIO_DIR,suffix);
    }


    public void load(String folderPath, String suffix){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        }else{
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }
        this.suffix=suffix;
        // Folder dir with suffix .mp3 gives files dir/0.mp3 through dir/14.mp3.
        String head=folderPath.endsWith("/")?folderPath:(folderPath+'/');//确保folder
        int index=0;
        while(index<soundIds.length){
            soundIds[index]=soundPool.load(head+index+suffix,1);
            ++index;
        }
    }

    public String getSuffix() {
        return suffix;
    }

    public void loadDefaultSounds(){
        load(Constants.KEY_AUDIO_DIR,App.prefs.getString("audioSuffix",".mp3"));
    }


    public boolean isLoaded(){
        return soundPool!=null;
    }

    public void release(){
        // Call only while isLoaded is true; the pool is cleared afterwards.
        soundPool.release();
        soundPool=null;
    }
}
