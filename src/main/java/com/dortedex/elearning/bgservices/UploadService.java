/*
 * Foreground service that uploads queued videos to the server in fixed-size, Base64-encoded
 * packets. onStartCommand accepts at most two UploadEntity items, and startWork makes the head of
 * the queue onGoingFile. That file is compressed when it is over 20 MiB, recorded in
 * UploadRepository, registered with the server for a channelId if it has none, and then sent
 * packet by packet in order. Progress and results are posted as EventFileUploadStatus events.
 * Every end path goes through checkIfNextItemAvailable, which starts the next item or stops the
 * service. onGoingFile and uploadQueue are shared by the main thread and several Rx worker
 * threads.
 */
package com.dortedex.elearning.bgservices;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.dortedex.elearning.AppConstant;
import com.dortedex.elearning.AppUtils;
import com.dortedex.elearning.EventListener.EventFileUploadStatus;
import com.dortedex.elearning.MainActivity;
import com.dortedex.elearning.R;
import com.dortedex.elearning.apirequestmodels.Data;
import com.dortedex.elearning.apirequestmodels.UploadResponse;
import com.dortedex.elearning.database.UploadEntity;
import com.dortedex.elearning.network.ApiServiceManager;
import com.dortedex.elearning.network.GenericResponse;
import com.dortedex.elearning.network.NetworkManager;
import com.dortedex.elearning.repository.UploadRepository;
import com.dortedex.elearning.utils.AppFileManager;
import com.dortedex.elearning.utils.AppSharedPref;
import com.dortedex.elearning.utils.LogManager;
import com.iceteck.silicompressorr.SiliCompressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Observable;
import rx.Observer;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class UploadService extends Service {
    public static final String TAG = "UploadService";
    public static final String CHANNEL_ID = "ForegroundServiceChannel";
    private final IBinder binder = new UploadLocalBinder();
    /**
     * The head is the item in progress. onStartCommand caps the list at two, and items leave it
     * only through checkIfNextItemAvailable.
     */
    private List<UploadEntity> uploadQueue = new ArrayList<>();
    private NotificationManager mNotificationManager;
    private String mToken;
    /**
     * Null means no file is being processed. onStartCommand calls startWork only in that case, so
     * a second request joins the queue instead of starting in parallel.
     */
    private UploadEntity onGoingFile;
    /**
     * Holds the last add-upload response, so failure callbacks get a stored response even when the
     * new one is null or the call errored.
     */
    private GenericResponse<Data> uploadResponse = new GenericResponse<>();
    private NotificationCompat.Builder builder;

    /**
     * Reset for each file; in onNext it becomes the acknowledged packet number times BUFFER_SIZE,
     * which gives the byte offset behind the notification percentage.
     */
    private int byteNumber = 0;
    /** One pool for every file's packets, shut down with the service. */
    private final ExecutorService packetExecutor = Executors.newFixedThreadPool(5);

    /**
     * Callback for addToVideoUpload. On success the response carries the channelId. On failure the
     * message is always empty and the response may be an earlier one.
     */
    private interface AddUploadListener {

        void onAddUploadSuccess(GenericResponse<Data> response);

        void onAddUploadFailure(String message, GenericResponse<Data> response);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel has to exist before initNotification builds with CHANNEL_ID and calls
        // startForeground.
        createNotificationChannel();
        initNotification();
        // Read only once, so a token stored after the service is created isn't used by this
        // instance; a missing token is sent as an empty string.
        mToken = AppSharedPref.getString(this, "token", "");

    }

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            UploadEntity uploadEntity = intent.getParcelableExtra("video");
            if (uploadEntity != null && uploadQueue.size()<2) {
                uploadQueue.add(uploadEntity);
            } else if (uploadQueue.size() == 2) {
                // Example: a third request while two are queued gets QUEUE_FULL carrying the
                // rejected entity, and the queue stays unchanged.
                sendUploadBroadcast(AppConstant.UploadFileStatus.QUEUE_FULL, uploadEntity);
                return START_NOT_STICKY;
            } else {
                // There is no return here, so after stopping, control still reaches startWork and
                // the toast below.
                stopServiceSucess();
            }
        } else {
            stopServiceSucess();
        }
        // With an empty queue, startWork just calls stopServiceSucess again.
        if (onGoingFile == null) {
            startWork();
        }
        Toast.makeText(this, getString(R.string.your_file_is_being_uploaded_in_background), Toast.LENGTH_SHORT).show();
        return START_NOT_STICKY;
    }

    /**
     * The tap intent opens MainActivity. The bar starts indeterminate. Notification id 1 is shared
     * with updateNotificationProgress and initProcessing, so they replace this notification
     * instead of adding new ones.
     */
    private void initNotification() {
        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.video_uplode_processing))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();
        startForeground(1, notification);
    }

    private void updateNotificationProgress(String message, int progress) {
        // Determinate bar; progress is expected on the 0–100 scale set here.
        builder.setProgress(100, progress, false).setContentTitle(message);
        mNotificationManager.notify(1, builder.build());
    }

    private void initProcessing(String message) {
        // Switches back to an indeterminate bar between files, since the next file's packet count
        // isn't known yet.
        builder.setProgress(100, 0, true).setContentTitle(message);
        mNotificationManager.notify(1, builder.build());
    }

    @Override
    public void onDestroy() {
        // The pool finishes tasks already submitted but accepts no new ones once the service is
        // destroyed.
        packetExecutor.shutdown();
        super.onDestroy();
    }

    /**
     * Stop the service when upload is successful
     */
    private void stopServiceSucess() {
        // onGoingFile may be null here, for example when the service stops before any file
        // started, so listeners can receive a null entity.
        sendUploadBroadcast(AppConstant.UploadFileStatus.UNBOUND_SERVICE, onGoingFile);
        stopForeground(true);
        stopSelf();
    }

    /**
     * Stop the service when upload is failed and if any error need to be shown
     */
    private void stopServiceFailed() {
        sendUploadBroadcast(AppConstant.UploadFileStatus.UNBOUND_SERVICE, onGoingFile);
        Toast.makeText(this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        stopForeground(true);
        stopSelf();
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26 on; on older versions the builder's channel
        // id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "Foreground Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            serviceChannel.enableLights(false);
            serviceChannel.enableVibration(false);
            mNotificationManager.createNotificationChannel(serviceChannel);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Lets in-process clients that bind to the service get the instance directly.
     */
    public class UploadLocalBinder extends Binder {
        /**
         * Getter for the service
         *
         * @return UploadService
         */
        public UploadService getService() {
            return UploadService.this;
        }
    }

    /**
     * Execute the actual work of file upload
     */
    private void startWork() {
        // The head is read but not removed; checkIfNextItemAvailable removes it by equality once
        // the file finishes or fails.
        if (uploadQueue != null && uploadQueue.size() > 0) {
            onGoingFile = uploadQueue.get(0);
        }
        // A missing or empty path stops the whole service instead of moving on to the next queued
        // item.
        if (onGoingFile != null && onGoingFile.getFilePath() != null && !onGoingFile.getFilePath().isEmpty()) {
            // Compression is asynchronous, so in that branch saveDataInDatabase runs later from
            // compress's callback.
            if (isCompressionRequired(onGoingFile)) {
                compress(onGoingFile.getFilePath());
            } else {
                try {
                    saveDataInDatabase();
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                    stopServiceFailed();
                }
            }
        } else {
            stopServiceSucess();
        }
    }

    public void compress(final String path) {
        // defer postpones compressVideo until subscription, so the heavy work runs on the new
        // thread rather than while the chain is being built.
        Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                return Observable.just(compressVideo(path));
            }
        }).subscribeOn(Schedulers.newThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // On success the original file is deleted and replaced by the compressed
                        // one. Packet count and sizes are recomputed from the new file, and the
                        // entity is flagged as compressed so isCompressionRequired returns false
                        // if it is retried.
                        if (s != null) {
                            AppUtils.deleteFileIfExist(onGoingFile.getFilePath());
                            onGoingFile.setFilePath(s);
                            File file = new File(s);
                            if (file.exists()) {
                                onGoingFile.setTotalNoOfPackets(AppFileManager.getInstance(UploadService.this).getTotalPackets(file));
                                onGoingFile.setFileSize(AppFileManager.getInstance(UploadService.this).getFileSize(file));
                                onGoingFile.setTotalSize(AppUtils.getFileSize(file));
                                onGoingFile.setIsCompressed(1);//1 -> compressed
                            }
                            try {
                                saveDataInDatabase();
                            } catch (Exception e) {
                                LogManager.printStackTrace(e);
                            }
                        } else {
                            // If compression fails, the file is reported as failed and the queue
                            // moves on.
                            sendUploadBroadcast(AppConstant.UploadFileStatus.FAILED, onGoingFile);
                            checkIfNextItemAvailable();
                        }
                    }
                });
    }

    /**
     * Reads the video dimensions and clamps each side separately to the AppConstant standard size.
     * Missing, zero or oversized values are replaced. Output goes to the public Downloads
     * directory at the given bitrate, and any exception returns null, which compress treats as
     * failure.
     */
    private String compressVideo(String path) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            int heightInt = 0;
            int widthInt = 0;
            if (width != null && !width.isEmpty()) {
                widthInt = Integer.parseInt(width);
            }

            if (height != null && !height.isEmpty()) {
                heightInt = Integer.parseInt(height);
            }

            // Example: absent height metadata leaves heightInt at 0, which is then replaced by
            // StandardVideoSize.HEIGHT.
            if (heightInt > AppConstant.StandardVideoSize.HEIGHT || heightInt <= 0) {
                heightInt = AppConstant.StandardVideoSize.HEIGHT;
            }

            if (widthInt > AppConstant.StandardVideoSize.WIDTH || widthInt <= 0) {
                widthInt = AppConstant.StandardVideoSize.WIDTH;
            }

            return SiliCompressor.with(this).compressVideo(path, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath(), widthInt, heightInt, 300000);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            return null;
        }
    }

    /**
     * Completes by calling callPostExpertAPI; on error it reports FAILED and advances the queue.
     * fromAction runs on the subscribing thread and observeOn moves only the callbacks to a new
     * thread, which is why callPostExpertAPI must post its toast to the main looper.
     */
    private void saveDataInDatabase() {
        try {
            String channelId = onGoingFile.getChannelId();
            // The lookup key is the channelId, or the entity id when no channelId has been
            // assigned yet; the existence check keeps retries from inserting a second row.
            String finalId = channelId == null || channelId.isEmpty() ? onGoingFile.getId() : channelId;
            Completable.fromAction(new Action0() {
                @Override
                public void call() {
                    if (UploadRepository.getInstance().isFileExist(finalId) == null) {
                        UploadRepository.getInstance().saveMediaInfo(onGoingFile);
                    }
                }
            }).observeOn(Schedulers.newThread())
                    .subscribe(new CompletableSubscriber() {
                        @Override
                        public void onCompleted() {
                            callPostExpertAPI();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogManager.printStackTrace(e);
                            sendUploadBroadcast(AppConstant.UploadFileStatus.FAILED, onGoingFile);
                            checkIfNextItemAvailable();
                        }

                        @Override
                        public void onSubscribe(Subscription d) {
                        }
                    });
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    private void callPostExpertAPI() {
        // When offline the whole service stops; the queue is not advanced and no FAILED event is
        // posted.
        if (NetworkManager.isNetworkAvailable(this)) {
            checkAndCallAPI();
        } else {
            // Runs on a worker thread, and a toast needs the main one.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(UploadService.this, getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
                    stopServiceFailed();
                }
            });
        }
    }

    private void checkAndCallAPI() {
        // An entity that already has a channelId, such as a resumed upload, skips registration and
        // starts sending packets at once.
        if (onGoingFile.getChannelId() != null) {
            uploadFile();
        } else {
            addToVideoUpload(mToken, onGoingFile, new AddUploadListener() {
                @Override
                public void onAddUploadSuccess(GenericResponse<Data> response) {
                    // Stored before uploadFile because every packet request carries the channelId.
                    onGoingFile.setChannelId(response.getData().getChannelId());
                    uploadFile();
                }

                @Override
                public void onAddUploadFailure(String message, GenericResponse<Data> response) {
                    sendUploadBroadcast(AppConstant.UploadFileStatus.FAILED, onGoingFile);
                    checkIfNextItemAvailable();
                }
            });

        }
    }


    /**
     * Builds a form map from the entity's metadata, with uploadedsize always "0" and an empty dur
     * when none is set. A non-null response whose status matches SUCCESS, ignoring case, means
     * success. A null response, any other status, an exception such as a null status, or a network
     * error means failure.
     */
    public void addToVideoUpload(String token, UploadEntity uploadEntity, final AddUploadListener addUploadListener) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("tit", uploadEntity.getTitle());

        map.put("tags", uploadEntity.getTags());
        map.put("des", uploadEntity.getDes());
        map.put("dur", uploadEntity.getDur() != null && !uploadEntity.getDur().isEmpty() ? uploadEntity.getDur() : "");
        map.put("packetNo", uploadEntity.getPacketNo() + "");
        map.put("tm", String.valueOf(uploadEntity.getTm()));
        map.put("tz", uploadEntity.getTz());
        map.put("totalSize", uploadEntity.getTotalSize());
        map.put("totalNoOfPackets", String.valueOf(uploadEntity.getTotalNoOfPackets()));
        map.put("type", uploadEntity.getType());
        map.put("uploadedsize", "0");
        map.put("source", uploadEntity.getSource());
        map.put("mapId", uploadEntity.getMapId());
        // The image and its img_type of png are sent only when a default image is present.
        if (uploadEntity.getImgDefault() != null) {
            try {
                map.put("img", uploadEntity.getImgDefault());
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
            map.put("img_type", "png");
        }

        ApiServiceManager.saveVideoObservable(map, token)
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleSubscriber<GenericResponse<Data>>() {
                    @Override
                    public void onSuccess(GenericResponse<Data> o) {
                        if (o != null) {
                            // Kept in the field so that later failure callbacks reuse the latest
                            // response.
                            uploadResponse = o;
                            try {
                                if (uploadResponse.getStatus().equalsIgnoreCase(AppConstant.ApiStatus.SUCCESS)) {
                                    addUploadListener.onAddUploadSuccess(uploadResponse);
                                } else {
                                    addUploadListener.onAddUploadFailure("", uploadResponse);
                                }
                            } catch (Exception e) {
                                LogManager.printStackTrace(e);
                                addUploadListener.onAddUploadFailure("", uploadResponse);
                            }
                        } else {
                            addUploadListener.onAddUploadFailure("", uploadResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        addUploadListener.onAddUploadFailure("", uploadResponse);
                    }
                });
    }

    private void sendUploadBroadcast(String action, UploadEntity uploadEntity) {
        // With EventBus's default thread mode, subscribers run on whichever thread posts, often an
        // Rx worker here rather than the main thread.
        EventBus.getDefault().post(new EventFileUploadStatus(uploadEntity, action));
    }


    /**
     * Example: with queue [A, B] and A done, the queue becomes [B], onGoingFile is cleared and B
     * starts. When B is done the queue is empty, every repository row is deleted and the service
     * stops.
     */
    private synchronized void checkIfNextItemAvailable() {
        uploadQueue.remove(onGoingFile);
        if (uploadQueue.size() == 0) {
            UploadRepository.getInstance().deleteAll();
            stopServiceSucess();
        } else {
            // Must be cleared so startWork takes the new head instead of keeping the finished
            // entity.
            onGoingFile = null;
            initProcessing(getString(R.string.video_uplode_processing));
            startWork();
        }
    }

    private boolean isCompressionRequired(UploadEntity onGoingFile) {
        // 20971520 bytes is 20 × 1024 × 1024. Files at or below that size are never compressed,
        // and larger ones are compressed unless already flagged with 1.
        if (new File(onGoingFile.getFilePath()).length() <= 20971520) {
            return false;
        }
        return new File(onGoingFile.getFilePath()).length() > 20971520 && onGoingFile.getIsCompressed() != 1;

    }

    public void uploadFile() {
        byteNumber = 0;
        // Packets already acknowledged for this entity; createListOfObject skips them, so a
        // resumed upload continues after the last stored packet.
        final int localPacketTotal = onGoingFile.getPacketNo();
        final long contentLength = new File(onGoingFile.getFilePath()).length();
        try {
            // concat subscribes to each packet request only after the previous one completes, so
            // packets go in order and the first failure cancels the rest and reaches onError.
            Observable.concat(createListOfObject(new File(onGoingFile.getFilePath()), mToken, localPacketTotal))
                    .subscribeOn(Schedulers.from(packetExecutor)).
                    subscribe(new Observer<UploadResponse>() {
                        @Override
                        public void onCompleted() {
                            sendUploadBroadcast(AppConstant.UploadFileStatus.SUCCESS, onGoingFile);
                            // The repository row is removed only when the last acknowledged packet
                            // equals the total; otherwise it stays so the upload can resume.
                            if (onGoingFile.getTotalNoOfPackets() == onGoingFile.getPacketNo()) {
                                UploadRepository.getInstance().deleteFileById(onGoingFile.getChannelId());
                            }
                            // The local file is deleted only after a successful upload; on error
                            // it is kept for a retry.
                            AppUtils.deleteFileIfExist(onGoingFile.getFilePath());
                            checkIfNextItemAvailable();
                        }

                        @Override
                        public void onError(Throwable e) {
                            sendUploadBroadcast(AppConstant.UploadFileStatus.FAILED, onGoingFile);
                            if (onGoingFile.getTotalNoOfPackets() == onGoingFile.getPacketNo()) {
                                UploadRepository.getInstance().deleteFileById(onGoingFile.getChannelId());
                            }
                            checkIfNextItemAvailable();
                        }

                        @Override
                        public void onNext(com.dortedex.elearning.apirequestmodels.UploadResponse data) {
                            // Example: a response with packetNo "3" gives 3 × BUFFER_SIZE bytes.
                            // Multiplying by 100L keeps the percentage in long arithmetic before
                            // dividing by the file length.
                            byteNumber = Integer.parseInt(data.getData().getPacketNo()) * AppConstant.Upload.BUFFER_SIZE;
                            updateNotificationProgress(getString(R.string.uploading), (int) ((byteNumber * 100L) / contentLength));
                            // Saved to the entity and the repository after each packet, so a
                            // restart resumes after the last packet the server acknowledged.
                            onGoingFile.setPacketNo(Integer.parseInt(data.getData().getPacketNo()));
                            sendUploadBroadcast(AppConstant.UploadFileStatus.PROGRESS, onGoingFile);
                            UploadRepository.getInstance().saveMediaInfo(onGoingFile);
                        }
                    });
        } catch (IOException e) {
            LogManager.printStackTrace(e);
            sendUploadBroadcast(AppConstant.UploadFileStatus.FAILED, onGoingFile);
            checkIfNextItemAvailable();
        }
    }

    /**
     * Reads the whole file up front in BUFFER_SIZE chunks numbered from 1 and builds one request
     * per chunk after localPacketTotal. Example: a file of 2.5 buffers with localPacketTotal 1
     * yields packets 2 and 3, and packet 3 holds half a buffer.
     */
    private ArrayList<Observable<UploadResponse>> createListOfObject(File file, String mToken, int localPacketTotal) throws IOException {
        ArrayList<Observable<UploadResponse>> uploadObservableList = new ArrayList<>();
        long fileSize = file.length();
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            int packetSize = AppConstant.Upload.BUFFER_SIZE;
            long iUploadedSize = 0;
            byte[] buffer = new byte[packetSize];
            int counter = 0;
            while ((fileInputStream.read(buffer, 0, packetSize)) != -1) {
                // the last packet only carries the remaining bytes
                if (fileSize - iUploadedSize < packetSize) {
                    packetSize = (int) (fileSize - iUploadedSize);
                    // The array is trimmed so the last packet's Base64 covers only the remaining
                    // bytes, not stale data from the previous read.
                    buffer = Arrays.copyOf(buffer, packetSize);
                }
                // The running total includes this packet, so uploadedsize reports the bytes sent
                // once this packet arrives.
                iUploadedSize += buffer.length;
                counter++;
                // skip packets that were already uploaded
                if (localPacketTotal < counter) {
                    // The buffer array is reused by the next read; that is harmless only because
                    // createJSONObject encodes its bytes into a string immediately.
                    uploadObservableList.add(createJSONObject(counter, buffer, fileSize, iUploadedSize, mToken));
                }
            }
        }
        return uploadObservableList;
    }

    /**
     * Each packet request repeats the title, totals, channelId and token alongside the Base64
     * data, and the channelId must already be set by this point.
     */
    public Observable<UploadResponse> createJSONObject(int packetNo, byte[] bytes, long totalSize, long uploadedSize, String mToken) {
        Map<String, String> map = new HashMap<>();
        map.put("tit", onGoingFile.getTitle());
        map.put("totalNoOfPackets", "" + onGoingFile.getTotalNoOfPackets());
        map.put("packetNo", "" + packetNo);
        map.put("channelId", onGoingFile.getChannelId());
        map.put("token", mToken);
        map.put("uploadedsize", String.valueOf(uploadedSize));
        map.put("totalSize", String.valueOf(totalSize));
        // Base64.DEFAULT wraps the encoded text with line breaks, so the server receives
        // multi-line Base64.
        map.put("bytes", Base64.encodeToString(bytes, Base64.DEFAULT));
        map.put("source", onGoingFile.getSource());
        return ApiServiceManager.uploadVideoFilePacket(map, mToken);
    }
}
