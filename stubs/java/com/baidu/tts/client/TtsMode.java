package com.baidu.tts.client;

/**
 * STAND-IN for the Baidu TTS SDK's engine modes (see SpeechSynthesizer).
 */
public enum TtsMode {
    MIX
}
