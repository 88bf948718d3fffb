package androidx.camera.video

import android.net.Uri
import java.io.File

/** A finished recording of [file], as CameraX reports one to the callback a recording is started with. */
fun finishedRecording(file: File, seconds: Long): VideoRecordEvent.Finalize = VideoRecordEvent.finalize(
    FileOutputOptions.Builder(file).build(),
    RecordingStats.of(seconds * 1_000_000_000, file.length(), AudioStats.of(AudioStats.AUDIO_STATE_DISABLED, null, 0.0, 0)),
    OutputResults.of(Uri.fromFile(file))
)

/** A recording of [file] that CameraX reports as started. */
fun startedRecording(file: File): VideoRecordEvent.Start = VideoRecordEvent.start(
    FileOutputOptions.Builder(file).build(),
    RecordingStats.of(0, 0, AudioStats.of(AudioStats.AUDIO_STATE_DISABLED, null, 0.0, 0))
)
