/*
 * Callbacks for synthesis, playback progress and errors, each keyed by utterance id.
 */
package com.baidu.tts.client;

/**
 * STAND-IN for the Baidu TTS SDK's listener interface (see SpeechSynthesizer).
 */
public interface SpeechSynthesizerListener {
    void onSynthesizeStart(String utteranceId);

    void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress);

    void onSynthesizeFinish(String utteranceId);

    void onSpeechStart(String utteranceId);

    void onSpeechProgressChanged(String utteranceId, int progress);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError error);
}
