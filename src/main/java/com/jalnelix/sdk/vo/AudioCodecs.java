/*
 * Holds an ordered list of audio codec names and renders it as one comma-separated string. The
 * nested Builder turns per-codec on/off flags into that list, and only g729 is enabled unless a
 * setter changes it.
 */
package com.jalnelix.sdk.vo;

import java.util.ArrayList;
import java.util.List;

public class AudioCodecs {
//    AudioCodecs<-g729，GSM，ILBC，PCMU，PCMA，isac，g722，opus
    private static final String AUDIO_CODECS_G729 = "g729";
    private static final String AUDIO_CODECS__GSM = "GSM";
    private static final String AUDIO_CODECS__ILBC = "ILBC";
    private static final String AUDIO_CODECS__PCMU = "PCMU";
    private static final String AUDIO_CODECS__ISAC = "isac";
    private static final String AUDIO_CODECS__G722 = "g722";
    private static final String AUDIO_CODECS__OPUS = "opus";
    private static final String AUDIO_CODECS__PCMA = "PCMA";

    /**
     * Stored as passed in, without a copy, so later changes to the caller's list show up in
     * codecsToString; a null list makes codecsToString throw.
     */
    List<String> mCodecs;

    public AudioCodecs(List<String> codecs) {
        this.mCodecs = codecs;
    }

    public String codecsToString(){
        StringBuilder builder = new StringBuilder();
        // A comma follows every entry except the last: [g729, opus] gives "g729,opus", a single
        // entry gives no comma, and an empty list gives "".
        for (int i = 0; i < mCodecs.size(); i++) {
            builder.append(mCodecs.get(i));
            if (i < (mCodecs.size() - 1)) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public static class Builder{
        /**
         * Only g729 starts enabled, so new Builder().build() yields a one-entry list.
         */
        private boolean is_support_g729  = true;
        private boolean is_support_gsm  = false;
        private boolean is_support_ilbc  = false;
        private boolean is_support_pcmu = false;
        private boolean is_support_isac  = false;
        private boolean is_support_g722 = false;
        private boolean is_support_opus = false;
        private boolean is_support_pcma = false;

        public Builder() {
        }

        public AudioCodecs build() {
            // Names are added in this fixed order, whatever order the setters ran in: enabling
            // PCMA and then opus on a default builder still gives "g729,opus,PCMA".
            List<String> list = new ArrayList<>();
            if (is_support_g729)list.add(AUDIO_CODECS_G729);
            if (is_support_gsm) list.add(AUDIO_CODECS__GSM);
            if (is_support_ilbc) list.add(AUDIO_CODECS__ILBC);
            if (is_support_pcmu) list.add(AUDIO_CODECS__PCMU);
            if (is_support_isac) list.add(AUDIO_CODECS__ISAC);
            if (is_support_g722) list.add(AUDIO_CODECS__G722);
            if (is_support_opus) list.add(AUDIO_CODECS__OPUS);
            if (is_support_pcma) list.add(AUDIO_CODECS__PCMA);
            return new AudioCodecs(list);
        }

        public Builder setIs_support_g722(boolean is_support_g722) {
            this.is_support_g722 = is_support_g722;
            return this;
        }

        /**
         * Passing false here with no other codec enabled builds an empty list, which renders as
         * "".
         */
        public Builder setIs_support_g729(boolean is_support_g729) {
            this.is_support_g729 = is_support_g729;
            return this;
        }

        public Builder setIs_support_gsm(boolean is_support_gsm) {
            this.is_support_gsm = is_support_gsm;
            return this;
        }

        public Builder setIs_support_ilbc(boolean is_support_ilbc) {
            this.is_support_ilbc = is_support_ilbc;
            return this;
        }

        public Builder setIs_support_isac(boolean is_support_isac) {
            this.is_support_isac = is_support_isac;
            return this;
        }

        public Builder setIs_support_opus(boolean is_support_opus) {
            this.is_support_opus = is_support_opus;
            return this;
        }

        public Builder setIs_support_pcma(boolean is_support_pcma) {
            this.is_support_pcma = is_support_pcma;
            return this;
        }

        public Builder setIs_support_pcmu(boolean is_support_pcmu) {
            this.is_support_pcmu = is_support_pcmu;
            return this;
        }
    }
}
