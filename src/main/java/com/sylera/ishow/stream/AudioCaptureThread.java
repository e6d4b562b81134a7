/*
 * Runs a background loop that records mono 16-bit PCM at 44100 Hz and passes each filled buffer to
 * LiveStreamManager.writeAudio. The loop runs until setRecording(false) is called, then stops and
 * releases the recorder. setAudioEnabled does not stop recording; it only switches the stream's
 * audio on or off.
 */
package com.sylera.ishow.stream;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioCaptureThread extends Thread {
	/**
	 * Volatile so that a setRecording(false) call on another thread is seen by the loop in run.
	 */
	private volatile boolean recording = true;
	private int audioSource = 1;
	public boolean audioEnabled = true;

	public AudioCaptureThread(int audioSource) {
		super();
		this.audioSource = audioSource;
	}

	public void setRecording(boolean mRecording) {
		this.recording = mRecording;
	}

	public void setAudioEnabled(boolean mAudioEnabled) {
		this.audioEnabled = mAudioEnabled;
		// true maps to volume 1.0 and false to 0.0, which LiveStreamManager turns into enabling or
		// disabling audio.
		if (audioEnabled) {
			LiveStreamManager.setVolume(1.0);
		} else {
			LiveStreamManager.setVolume(0.0);
		}
	}

	@Override
	public void run() {
		super.run();
		try {
			// Four times the minimum buffer gives the recorder headroom so the loop can fall
			// behind briefly without losing samples.
			int bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT)
					* 4;

			AudioRecord audioRecord = new AudioRecord(audioSource, 44100, AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT, bufferSize);

			// 4096 bytes hold 2048 16-bit samples, about 46 ms of audio at 44100 Hz, since 2048 /
			// 44100 ≈ 0.046 s.
			ByteBuffer audioBuffer = ByteBuffer.allocateDirect(4096).order(ByteOrder.nativeOrder());

			audioRecord.startRecording();

			while (recording) {
				// Returns the number of bytes read; zero or a negative error code goes to the
				// sleep branch.
				int sampleRead = audioRecord.read(audioBuffer, 4096);
				if (sampleRead > 0) {
					LiveStreamManager.writeAudio(audioBuffer);

					// Resets the position so the next read fills the buffer from the start.
					audioBuffer.position(0);

				} else {
					// Sleeping 1 ms avoids a busy spin while no data is available or the read
					// reports an error.
					sleep(1);
				}
			}
			audioRecord.stop();
			audioRecord.release();
			recording = false;
		} catch (Exception e) {
			// Any failure, including recorder creation or startup, ends the thread without
			// stopping or releasing the recorder.
			recording = false;
		}

	}

}
