#!/bin/sh
# Stand-in server data (stubs/server): regenerates the small sound and cover files under files/.
# Tools: sox 14.4 (tones, noise; OGG Vorbis 8 kHz mono), espeak-ng (voices), python3 stdlib (solid-colour PNGs).
set -e
cd "$(dirname "$0")/files"
S="-r 8000 -c 1"
sox -n $S sounds/air_horn.ogg synth 0.8 square 350 vol 0.4 fade 0 0.8 0.1
sox -n $S sounds/buzzer.ogg synth 0.8 square 110 vol 0.4
sox -n $S sounds/whistle.ogg synth 0.8 sine 1500-2500 vol 0.6
sox -n $S sounds/fart.ogg synth 0.7 brownnoise lowpass 200 tremolo 18 90 vol 0.8 fade 0 0.7 0.2
sox -n $S sounds/knock.ogg synth 0.08 pinknoise lowpass 600 fade 0 0.08 0.06 pad 0 0.17 repeat 2
for w in laugh:"ha ha ha ha" boo:"boo"; do
  espeak-ng -w /tmp/stub_voice.wav "${w#*:}" && sox /tmp/stub_voice.wav $S "sounds/${w%%:*}.ogg" vol 0.8
done
python3 - <<'PY'
import struct, zlib
def chunk(t, d): return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
for n, c in [("c_horns", "FF7043"), ("c_voices", "42A5F5"), ("c_vip", "AB47BC"), ("g_air_horn", "FFCA28"),
             ("g_buzzer", "EF5350"), ("g_whistle", "66BB6A"), ("g_laugh", "29B6F6"), ("g_boo", "7E57C2"),
             ("g_fart", "8D6E63"), ("g_knock", "78909C")]:
    raw = (b"\0" + bytes.fromhex(c) * 64) * 64
    png = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 64, 64, 8, 2, 0, 0, 0)) \
        + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b"")
    open("covers/%s.png" % n, "wb").write(png)
PY
