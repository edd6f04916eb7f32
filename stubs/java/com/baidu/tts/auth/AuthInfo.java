package com.baidu.tts.auth;

/**
 * STAND-IN for the Baidu TTS SDK's licence check result (see SpeechSynthesizer): never a success.
 */
public class AuthInfo {

    private final boolean success;
    private final TtsError ttsError;

    public AuthInfo(boolean success, String detailMessage) {
        this.success = success;
        this.ttsError = new TtsError(detailMessage);
    }

    public boolean isSuccess() {
        return success;
    }

    public TtsError getTtsError() {
        return ttsError;
    }

    public static class TtsError {
        private final String detailMessage;

        TtsError(String detailMessage) {
            this.detailMessage = detailMessage;
        }

        public String getDetailMessage() {
            return detailMessage;
        }
    }
}
