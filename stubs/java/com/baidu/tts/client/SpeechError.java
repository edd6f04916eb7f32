package com.baidu.tts.client;

/**
 * STAND-IN for the Baidu TTS SDK's error type (see SpeechSynthesizer).
 */
public class SpeechError {
}
