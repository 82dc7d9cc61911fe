package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/** Replacement for the B4A runtime's MediaPlayerWrapper: android.media.MediaPlayer. */
public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	/**
	 * eventName is ignored, so no EVENTNAME_Complete is raised when playback ends, unlike B4A's
	 * MediaPlayer.
	 */
	public void Initialize2(BA ba, String eventName) {
		setObject(new MediaPlayer());
	}

	/** Loads and prepares a sound from a folder or from the assets. */
	public void Load(String dir, String fileName) throws Exception {
		MediaPlayer player = getObject();
		player.reset();
		if (dir.equals(File.getDirAssets())) {
			try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
				player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			}
		} else
			player.setDataSource(new java.io.File(dir, fileName).getPath());
		player.prepare();
	}

	public void Play() {
		getObject().start();
	}

	public void Stop() {
		getObject().stop();
	}

	public boolean IsPlaying() {
		return getObject().isPlaying();
	}
}
