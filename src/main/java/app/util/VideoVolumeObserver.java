package app.util;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.alrovia.videoview.fragment.VideoViewFragment;

//This class is used to tap the volume up and down action of the device
//When a volume change event is detected our overridden onChange is called which contains our logic for processing the event 
public class VideoVolumeObserver extends ContentObserver
{
	public Context context;
	public VideoViewFragment fragment;
	public AudioManager audioManager;
	/**
	 * onChange reads the audioManager argument; fragment.binding must be set whenever a change can
	 * arrive.
	 */
	public VideoVolumeObserver(Context context, Handler handler, VideoViewFragment fragment, AudioManager audioManager)
	{
		super(handler);
		this.context = context;
		this.fragment = fragment;
		
		AudioManager audio = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
		audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		this.audioManager = audioManager;
	}
	@Override
	public boolean deliverSelfNotifications()
	{
		return super.deliverSelfNotifications();
	}
	@Override
	public void onChange(boolean selfChange)
	{
		super.onChange(selfChange);
		// Any change re-reads the music stream volume: volume 0 checks the mute switch, any other
		// value unchecks it.
		int vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (vol == 0)
		{
			fragment.binding.muteCheckBox.setChecked(true);

		} else
		{
			fragment.binding.muteCheckBox.setChecked(false);

		}
	}
}
