/*
 * Plays microphone input straight back through the music stream. It records 44.1 kHz mono 16-bit
 * PCM and writes each chunk to an AudioTrack in a loop with no exit. Both the record and play
 * buffers are twice the platform minimum for this format, and neither object is stopped or
 * released in this method.
 */
package cn.peldatra.mxpad.socket.thread;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

public class RecordThread extends Thread {
    // 录音时使用的采样频率
    static final int frequency = 44100;
// 录音的声道，单声道
    static final int channelConfiguration = AudioFormat.CHANNEL_CONFIGURATION_MONO;
// 量化的精度
    static final int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;

    @Override
    public void run() {
        // 缓冲区大小取最小缓冲区大小的两倍
        int recBufSize = AudioRecord.getMinBufferSize(frequency,
                channelConfiguration, audioEncoding) * 2;
        int playBufSize = AudioTrack.getMinBufferSize(frequency,channelConfiguration, audioEncoding) * 2;
        // 创建AudioRecord对象
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC,
                frequency, channelConfiguration,
                audioEncoding, recBufSize
        );
        // 创建AudioTrack对象
        AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, frequency,
                channelConfiguration , audioEncoding, playBufSize, AudioTrack.MODE_STREAM);
        byte[] buffer = new byte[recBufSize];


        // Recording starts before playback so the first read has data to hand to the running
        // track.
        record.startRecording();
        audioTrack.play();

        while (true){
            // read blocks until up to recBufSize bytes are captured, and only the returned count
            // is written to the track.
            int read = record.read(buffer, 0, recBufSize);
            audioTrack.write(buffer, 0, read);
        }

    }


}
