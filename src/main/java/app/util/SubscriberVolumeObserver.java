/*
 * Content observer that mirrors the music stream volume onto the subscriber fragment's mute
 * checkbox. Each change notification rereads the volume through the AudioManager passed to the
 * constructor and updates the checkbox on the observer's handler.
 */
package app.util;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.alrovia.videoview.fragment.VideoSubscriberFragment;

public class SubscriberVolumeObserver extends ContentObserver
{
	public Context context;
	public VideoSubscriberFragment fragment;
	public AudioManager audioManager;
	public SubscriberVolumeObserver(Context context, Handler handler, VideoSubscriberFragment fragment, AudioManager audioManager)
	{
		super(handler);
		this.context = context;
		this.audioManager = audioManager;
		this.fragment = fragment;
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

		audio.getStreamVolume(AudioManager.STREAM_MUSIC);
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
		// Only zero counts as muted: volume 0 checks the box, and any level from 1 up clears it,
		// so raising the volume unticks mute.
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
