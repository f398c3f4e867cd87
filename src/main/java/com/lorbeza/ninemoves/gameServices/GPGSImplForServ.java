/*
 * Connects the app to Google Play Games and keeps local progress in step with it: leaderboard
 * scores, achievements and a cloud saved game that holds the level statistics. init reuses the
 * GoogleApiClient held by NineMovesApplication, or builds and connects a new one with Games and
 * Drive app-folder access. onConnected then stores the client back in the application, pushes any
 * locally pending achievements and scores, and starts savedGamesSynchronize, which pulls
 * achievement states and then merges the snapshot with local statistics on a background thread.
 * Failures feed back into the same flow: a SecurityException signs out, a missing Drive permission
 * rebuilds a Games-only client, and sign-in results come back through onActivityResult, which the
 * owning activity has to forward.
 */
package com.lorbeza.ninemoves.gameServices;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;
import com.google.gson.Gson;
import com.lorbeza.ninemoves.Purchases.PurchaseEntity;
import com.lorbeza.ninemoves.R;
import com.lorbeza.ninemoves.preferences.AchievementLevel;
import com.lorbeza.ninemoves.preferences.GameAchievements;
import com.lorbeza.ninemoves.preferences.Level;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.preferences.Statistic;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;

import levels.LevelData;

/**
 * Класс который реализует гугл игровые услуги а именно лидерборды,разблокировка достижений
 *
 */
public class GPGSImplForServ implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    //код запроса входа
    private static final int RC_SIGN_IN = 9001;
    /**
     * Request codes passed to startActivityForResult when the achievements and leaderboard screens
     * are opened; onActivityResult only acts on RC_SIGN_IN and on a result code of 10001.
     */
    private static final int REQUEST_ACHIEVEMENTS = 9002;
    private static final int REQUEST_LEADERBOARD = 9003;

    //тег для лога
    final static String className = "GPGSImplForServ";

    //доступ к  API гугла
    public GoogleApiClient client;

    //контекст для доступа к старт активе
    protected AppCompatActivity context;

    //код для вызова снапшота
    private static final int RC_SELECT_SNAPSHOT = 9004;

    //хранение имен лидербордов
    public static final HashMap<Integer, String> associateLeaderboards = new HashMap<>();

    //разрешено ли сохранение игр в drive
    private boolean savedGamesEnabled = true;

    //данные из снапшота
    private byte[] mSaveGameData;

    //данные для сохранения лидербордов
    public static final String LEADERBORDS_DATA = "leaderbordsData";

    //данные из снапшота со всеми уровнями и очками
    public static final String LEVELS_SNAPSHOT = "LevelsSnapshot";

    /**
     * Fills the static level-to-leaderboard map with keys 1 through 46. The size check makes it
     * run once per process, because the map is static and shared by every instance, so later init
     * calls leave it unchanged.
     */
    private void createLeaderboards() {
        if (associateLeaderboards.size() == 0) {
            // Each key is a level number as passed to submitScore; a level with no entry here is
            // never submitted.
            associateLeaderboards.put(1, "CgkIy9S_240bEAIQIQ");
            associateLeaderboards.put(2, "CgkIy9S_240bEAIQIg");
            associateLeaderboards.put(3, "CgkIy9S_240bEAIQIw");
            associateLeaderboards.put(4, "CgkIy9S_240bEAIQJA");
            associateLeaderboards.put(5, "CgkIy9S_240bEAIQJQ");
            associateLeaderboards.put(6, "CgkIy9S_240bEAIQJg");
            associateLeaderboards.put(7, "CgkIy9S_240bEAIQJw");
            associateLeaderboards.put(8, "CgkIy9S_240bEAIQKA");
            associateLeaderboards.put(9, "CgkIy9S_240bEAIQKQ");
            associateLeaderboards.put(10, "CgkIy9S_240bEAIQKg");
            associateLeaderboards.put(11, "CgkIy9S_240bEAIQKw");
            associateLeaderboards.put(12, "CgkIy9S_240bEAIQLA");
            associateLeaderboards.put(13, "CgkIy9S_240bEAIQLQ");
            associateLeaderboards.put(14, "CgkIy9S_240bEAIQLg");
            associateLeaderboards.put(15, "CgkIy9S_240bEAIQLw");
            associateLeaderboards.put(16, "CgkIy9S_240bEAIQMA");
            associateLeaderboards.put(17, "CgkIy9S_240bEAIQMQ");
            associateLeaderboards.put(18, "CgkIy9S_240bEAIQMg");
            associateLeaderboards.put(19, "CgkIy9S_240bEAIQMw");
            associateLeaderboards.put(20, "CgkIy9S_240bEAIQNA");
            associateLeaderboards.put(21, "CgkIy9S_240bEAIQNQ");
            associateLeaderboards.put(22, "CgkIy9S_240bEAIQNg");
            associateLeaderboards.put(23, "CgkIy9S_240bEAIQNw");
            associateLeaderboards.put(24, "CgkIy9S_240bEAIQOA");
            associateLeaderboards.put(25, "CgkIy9S_240bEAIQOQ");
            associateLeaderboards.put(26, "CgkIy9S_240bEAIQOg");
            associateLeaderboards.put(27, "CgkIy9S_240bEAIQOw");
            associateLeaderboards.put(28, "CgkIy9S_240bEAIQPA");
            associateLeaderboards.put(29, "CgkIy9S_240bEAIQPQ");
            associateLeaderboards.put(30, "CgkIy9S_240bEAIQPg");
            associateLeaderboards.put(31, "CgkIy9S_240bEAIQPw");
            associateLeaderboards.put(32, "CgkIy9S_240bEAIQQA");
            associateLeaderboards.put(33, "CgkIy9S_240bEAIQQQ");
            associateLeaderboards.put(34, "CgkIy9S_240bEAIQQg");
            associateLeaderboards.put(35, "CgkIy9S_240bEAIQQw");
            associateLeaderboards.put(36, "CgkIy9S_240bEAIQRA");
            associateLeaderboards.put(37, "CgkIy9S_240bEAIQRQ");
            associateLeaderboards.put(38, "CgkIy9S_240bEAIQRg");
            associateLeaderboards.put(39, "CgkIy9S_240bEAIQRw");
            associateLeaderboards.put(40, "CgkIy9S_240bEAIQSA");
            associateLeaderboards.put(41, "CgkIy9S_240bEAIQSQ");
            associateLeaderboards.put(42, "CgkIy9S_240bEAIQSg");
            associateLeaderboards.put(43, "CgkIy9S_240bEAIQSw");
            associateLeaderboards.put(44, "CgkIy9S_240bEAIQTA");
            associateLeaderboards.put(45, "CgkIy9S_240bEAIQTQ");
            associateLeaderboards.put(46, "CgkIy9S_240bEAIQTg");
        }
    }

    //инициализация клиента
    public void init(AppCompatActivity clientContext) {
        // The activity is kept so that client builders, resource lookups and
        // startActivityForResult calls can use it later; all of those depend on init having run
        // first.
        this.context = clientContext;
        // The map is filled before any client work, so submitScore can already look up
        // leaderboards once a connection is made.
        createLeaderboards();
        //получаем клиента из аппликации
        client = NineMovesApplication.get().getClient();
        //инициализируем если надо
        if (!isConnected()) {
            // A new client is built only when the shared one is missing or not connected; a client
            // that is already connected is reused as it is.
            initializeClient();
        }
    }

    /**
     * Функция инициализации полного доступа к api
     */
    private void initializeClient() {
        // The full client asks for both the Games scope and the Drive app-folder scope;
        // savedGamesSynchronize needs the Drive part to open snapshots.
        Log.i(className, "full initialize");
        client = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .addApi(Drive.API)
                .addScope(Drive.SCOPE_APPFOLDER)
                .build();
        // connect() is asynchronous; the result comes back later through onConnected or
        // onConnectionFailed, both registered on this builder.
        connect();
    }

    /**
     * Функция инициализации доступа к api только для достижений
     * это кода разрешение на сохранеие в гугл диск не дана
     */
    private void initializeClientOnlyAchiv() {
        // Turning this flag off first means savedGamesSynchronize does nothing on this instance
        // from now on, so the sync cannot keep failing on a client without Drive.
        savedGamesEnabled = false;
        client = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .build();
        // This client is not stored in NineMovesApplication until onConnected fires with it.
        connect();
    }

    /**
     * Синхронизация снапшотов
     */
    public void savedGamesSynchronize() {

        // Both checks are needed: a Games-only client made after a Drive failure is connected, yet
        // it must not open snapshots.
        if (isConnected() && savedGamesEnabled) {
            // Achievement states are pulled in their own background task, started before the
            // snapshot work; the two tasks do not wait for each other.
            loadAchievements();
            // Получаем значения для нового снапшота
            final long saveTime = System.currentTimeMillis();
            // The cover image and the save time are taken on the calling thread, before the task
            // starts, and are only used if the snapshot is committed.
            final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.ic_launcher);
            //этот асинк задание запускаем в отдельном потоке
            //так как нельзя вызовать api в главном потоке
            AsyncTask<Void, Void, Boolean> updateTask = new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                }

                @Override
                protected Boolean doInBackground(Void... params) {
                    try {
                        //откываем снпашот
                        Snapshots.OpenSnapshotResult open = Games.Snapshots.open(client,
                                LEVELS_SNAPSHOT, true).await();

                        // The snapshot is opened with create-if-missing set to true, so on the
                        // first run it succeeds and returns empty contents, which the empty-data
                        // branch below handles.
                        if (!open.getStatus().isSuccess()) {
                            Log.w(className,
                                    "Could not open Snapshot for update."+open.getStatus().getStatusCode());
                            return false;
                        }

                        // Читаем данные из снлпшота
                        Snapshot snapshot = open.getSnapshot();
                        // statistic is the live local copy. It is changed in place while merging,
                        // and it is also the object serialised back to the server.
                        Statistic statistic = NineMovesApplication.get().getStatistic();
                        boolean needToUpdateServ = false;
                        boolean needToUpdateLocal = false;
                        Gson gson = new Gson();
                        try {

                            byte[] data = snapshot.getSnapshotContents().readFully();

                            if (data != null && data.length != 0) {
                                Log.i(className, "not empty snapshot");
                                //пытаемся получить данные
                                String dataServ = new String(data);

                                // The whole server Statistic is parsed from the snapshot's JSON
                                // bytes, which were written earlier by this same method from the
                                // local Statistic.
                                Statistic statisticServ = gson.fromJson(dataServ, Statistic.class);

                                // Levels are looked up by the numbers 1 to LEVELS_COUNT, so both
                                // maps are expected to be keyed from 1.
                                for (int i = 1; i <= LevelData.LEVELS_COUNT; i++) {

                                    Level level = statistic.getLevels().get(i);
                                    Level levelServ = statisticServ.getLevels().get(i);

                                    // A level the server copy does not have is compared against
                                    // itself, so neither branch below fires for it; it still
                                    // reaches the server if some other level makes
                                    // needToUpdateServ true.
                                    if (levelServ == null) {
                                        levelServ = level;
                                        Log.i(className, "new level added to server");
                                    }

                                    int score = level.getTimeScore();
                                    int scoreServ = levelServ.getTimeScore();

                                    // Local wins when its time score is higher or when it has
                                    // unlocked a level the server has not. Example: local 120
                                    // against server 90 marks the snapshot for rewrite and leaves
                                    // local data unchanged.
                                    if (score > scoreServ || (level.isAvailable() && !levelServ.isAvailable())) {
                                        needToUpdateServ = true;
                                    } else if (score < scoreServ ||((!level.isAvailable()) && levelServ.isAvailable())) {
                                        // Server wins when its score is higher or only the server
                                        // has the level unlocked. Example: local 0 against server
                                        // 150 unlocks the purchases tied to this level, marks the
                                        // level available and copies 150 into local.
                                        unlockPurchaseByLevel(NineMovesApplication.get().
                                                getSettings(), i);
                                        level.setAvailable(true);
                                        level.setTimeScore(scoreServ);

                                        // The next level is opened only when the server has a
                                        // non-zero score for this one, and never past the last
                                        // level, so get(i + 1) stays within 1..LEVELS_COUNT.
                                        if(i != LevelData.LEVELS_COUNT && scoreServ > 0) {
                                            Level nextLvl = statistic.getLevels().get(i + 1);
                                            nextLvl.setAvailable(true);
                                        }

                                        needToUpdateLocal = true;
                                    }

                                }

                                // Both flags can end up true in one pass, for different levels.
                                // The local save then holds the server's wins, and the bytes
                                // written to the server hold the merged result, local wins
                                // included.
                                if (needToUpdateLocal) {
                                    NineMovesApplication.get().saveStatistic(statistic);
                                }
                                if (needToUpdateServ) {
                                    data = gson.toJson(statistic, Statistic.class).getBytes();
                                    // writeBytes only changes the open snapshot's contents;
                                    // nothing reaches the server until commitAndClose below.
                                    snapshot.getSnapshotContents().writeBytes(data);
                                }

                            } else {
                                // An empty snapshot is always filled with the full local statistic
                                // and committed.
                                needToUpdateServ = true;
                                Log.i(className, "empty snap");
                                snapshot.getSnapshotContents().writeBytes(gson.toJson(statistic, Statistic.class).getBytes());

                            }
                        } catch (Exception e) {
                            // Any read, parse or merge error discards the open snapshot so that it
                            // is not left open; local changes already made in memory are not
                            // rolled back.
                            Log.i(className, "snapshot sync fail ex: " + e.getMessage());
                            Games.Snapshots.discardAndClose(client, snapshot);
                            return false;
                        }
                        // The snapshot is committed only when new data was written. Otherwise it
                        // is discarded and closed, and the method still returns true.
                        if (!needToUpdateServ) {
                            Games.Snapshots.discardAndClose(client, snapshot);
                        } else {
                            // fromMetadata starts from the snapshot's existing metadata, so only
                            // the cover image, description and played time are replaced.
                            SnapshotMetadataChange metadataChange = new SnapshotMetadataChange.Builder()
                                    .fromMetadata(snapshot.getMetadata())
                                    .setCoverImage(bitmap)
                                    .setDescription("Saved game #1")
                                    .setPlayedTimeMillis(saveTime)
                                    .build();


                            // await() blocks this background thread until the commit result
                            // arrives; that is why the work runs inside an AsyncTask.
                            Snapshots.CommitSnapshotResult commit = Games.Snapshots.commitAndClose(client, snapshot, metadataChange).await();

                            if (!commit.getStatus().isSuccess()) {
                                Log.w(className, "Failed to commit Snapshot."+commit.getStatus().getStatusCode());
                                return false;
                            }
                        }
                    } catch (IllegalStateException e) {
                        // The task gives up at once if the client is no longer connected;
                        // otherwise it signs out and rebuilds the client without the Drive API.
                        Log.i(className, "Not enabled api " + e.getMessage());
                        if (!isConnected()) {
                            return false;
                        }
                        //попытаемся сделать инициализация без сохранения в drive
                        // если  они при входа  не разрешили доступ к  ним
                        try {
                            Log.i(className, "initialize without saved games");
                            // The sign-out and disconnect may themselves throw; both outcomes end
                            // the same way, clearing the shared client and building a Games-only
                            // one.
                            Games.signOut(client);
                            client.disconnect();
                        } catch (Throwable th) {
                            client = null;
                            NineMovesApplication.get().setClient(client);
                            initializeClientOnlyAchiv();
                            return false;
                        }
                        client = null;
                        NineMovesApplication.get().setClient(client);
                        initializeClientOnlyAchiv();
                        return false;
                    } catch (SecurityException e) {

                        // A SecurityException means the client is not signed in; signOut either
                        // disconnects or, if that also throws, resets the client through init.
                        Log.i(className, "not signed in " + e.getMessage());
                        signOut();
                        return false;
                    }
                    return true;
                }

                @Override
                protected void onPostExecute(Boolean result) {
                    if (result) {
                        Log.i(className, "update success");
                    } else {
                        Log.i(className, "update fail");
                    }
                }
            };
            // execute() returns right away; the boolean result is only logged in onPostExecute.
            updateTask.execute();

        }
    }

    /**
     * Метод для разблокировки назвлений
     *
     * @param settings
     * @param level
     */
    public void unlockPurchaseByLevel(Settings settings, int level) {
        // Every purchased item tied to this level number is marked unlocked; items already
        // unlocked or tied to other levels are left alone.
        for (PurchaseEntity pe : settings.getPurchasedItems().values()) {
            if (pe.mLevelToUnlock == level && pe.mIsUnlock == false) {
                pe.mIsUnlock = true;
            }
        }
        // Settings are saved even when nothing changed.
        NineMovesApplication.get().saveSettings(settings);
    }

    /**
     * Загружаем достижения
     */
    public void loadAchievements() {

        // Does nothing if the client is missing or not connected; no retry is scheduled.
        if (isConnected()) {
            AsyncTask<Void, Void, Boolean> updateTask = new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                }

                @Override
                protected Boolean doInBackground(Void... params) {
                    try {
                        //загрузка достижений
                        PendingResult<Achievements.LoadAchievementsResult>
                                pendingResult = Games.Achievements.load(client,
                                false);

                        // The load is called with forceReload false, so the Games library may
                        // answer from its cache; await() blocks only this background thread.
                        Achievements.LoadAchievementsResult result = pendingResult.await();

                        int resultCode = result.getStatus().getStatusCode();

                        //если не смогли загрузить то возвращаемся
                        if (resultCode != GamesStatusCodes.STATUS_OK) {
                            // On a failed load the result is released and no local data is
                            // touched.
                            result.release();
                            Log.i(className, "notLoadedAchiv" + resultCode);
                            return false;
                        } else {
                            //загрузка достижений успешнок
                            AchievementBuffer achievementBuffer = result.getAchievements();

                            int bufferSize = achievementBuffer.getCount();
                            boolean needUpdate = false;

                            //получаем все простанство названий разблокированных в локальном хранилище
                            GameAchievements gameAchievements = NineMovesApplication.get().
                                    getAchievements();
                            Collection<AchievementLevel> localAchievements = gameAchievements.getAchievements().values();


                            // Each achievement the server reports is checked in turn. One that is
                            // unlocked, or incremental with at least one step done, unlocks every
                            // local AchievementLevel whose value equals its ID.
                            for (int i = 0; i < bufferSize; i++) {
                                //получаем очередное достижение
                                Achievement achivement = achievementBuffer.get(i);
                                String achievementId = achivement.getAchievementId();
                                boolean achievementUnlocked = achivement.getState() ==
                                        Achievement.STATE_UNLOCKED;
                                boolean incAchievement = achivement.getType() == Achievement.TYPE_INCREMENTAL;

                                //если достижение не разблокировано и не имеет никаких шагов
                                if (!achievementUnlocked && !(incAchievement &&
                                        achivement.getCurrentSteps() > 0)) {
                                    Log.i(className, "AchivementId: " + achievementId + "state " + achivement.getState() + "not unlocked");
                                } else {
                                    //если достижение разлочено
                                    for (AchievementLevel achievementLevel : localAchievements) {
                                        //ищем его  в локлаьном хранилище
                                        if (!(achievementLevel.getValue().equals(achievementId)) || achievementLevel.isUnlocked()) {
                                            continue;
                                        }
                                        achievementLevel.setUnlocked(true);
                                        needUpdate = true;
                                    }
                                    // Example: an incremental achievement at 1 of 5 steps still
                                    // counts as reached here and unlocks the matching local entry.
                                    Log.i(className, "AchivementId: " + achievementId + "state " + achivement.getState() + "unlocked");
                                }

                                //отладаачя выводе инкрементальных достжений
                                if (incAchievement) {
                                    int totalSteps = achivement.getTotalSteps();
                                    int currentSteps = achivement.getCurrentSteps();
                                    Log.i(className, "AchivementId: " + achievementId + "state " + achivement.getState() + "steps : " + currentSteps + "total steps: " + totalSteps);
                                }
                            }
                            //если какие-то достижения был разблокированы
                            if (needUpdate) {
                                // То сохраняем в локальное хранилище
                                NineMovesApplication.get().saveAchievements(gameAchievements);
                            }
                            //закрываем буфер и освобождаем память
                            achievementBuffer.close();
                            // The buffer and the result are both freed only on the success path,
                            // after every achievement has been read from the buffer.
                            result.release();
                        }
                    } catch (SecurityException e) {
                        Log.i(className, "not signed in" + e.getMessage());
                        signOut();
                        return false;
                    }
                    return true;
                }

                @Override
                protected void onPostExecute(Boolean result) {
                    if (result) {
                        Log.i(className, "update success");
                    } else {
                        Log.i(className, "update fail");
                    }
                }
            };
            updateTask.execute();


        }
    }

    /**
     * Показываем окно выбора снапшота
     */
    private void savedGamesSelect() {
        // Отображаем интерфейс сохранения игры
        final boolean allowCreateSnapshot = false; // Создание нового снапшота недоступно
        // Deletion is allowed in the picker, but new snapshots cannot be created from it.
        final boolean allowDeleteSnapshot = true;
        final int maxSnapshotsToShow = -1; // Количество сохранений для отображения. -1 = отображать все
        final String title = "Saved Games"; // Заголовок диалогового окна

        Intent snapshotInfo = Games.Snapshots.getSelectSnapshotIntent(client, title,
                allowCreateSnapshot, allowDeleteSnapshot, maxSnapshotsToShow);
        // The picker's result is returned to the activity with RC_SELECT_SNAPSHOT as the request
        // code.
        context.startActivityForResult(snapshotInfo, RC_SELECT_SNAPSHOT);

    }

    /**
     * Этот метод загружает очки из снапшота
     */
    void loadFromSnapshot() {
        // Reads the snapshot named LEADERBORDS_DATA into mSaveGameData without changing it; unlike
        // LEVELS_SNAPSHOT, it is never written in this class.
        AsyncTask<Void, Void, Integer> updateTask = new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {
                // Открываем Snapshot с помощью названия
                Snapshots.OpenSnapshotResult open = Games.Snapshots.open(client, LEADERBORDS_DATA, true).await();
                // Проверяем получилось или нет
                if (open.getStatus().isSuccess()) {
                    Snapshot snapshot = open.getSnapshot();
                    // Читаем данные
                    try {
                        // The raw bytes stay in mSaveGameData; no other method here reads that
                        // field.
                        mSaveGameData = snapshot.getSnapshotContents().readFully();
                        String result = mSaveGameData.toString();
                    } catch (IOException e) {
                        Log.e(className, "Error while reading Snapshot.", e);
                    }
                    // The snapshot is discarded rather than committed, because it was only read.
                    Games.Snapshots.discardAndClose(client, snapshot);
                } else {
                    Log.e(className, "Error while loading: " + open.getStatus().getStatusCode());
                }
                // The status code is returned whether the open failed or succeeded; onPostExecute
                // ignores it.
                return open.getStatus().getStatusCode();
            }

            @Override
            protected void onPostExecute(Integer resultStatus) {
            }
        };

        updateTask.execute();

    }

    /**
     * Получаем имя игрока
     *
     * @return
     */
    public String getPlayerNmae() {
        // An empty name stands for "not connected", so callers cannot tell it apart from a player
        // with an empty display name.
        if (!isConnected()) {
            return "";
        }
        return Games.Players.getCurrentPlayer(client).getDisplayName();
    }

    /**
     * Соединения у клиенту google play
     */

    public void connect() {
        // connect() is skipped when already connected; it still calls client.connect() when the
        // client is null, so init or initializeClient must run first.
        if (!isConnected()) {
            client.connect();
            Log.d(className, "Client: log in");
        }
    }

    /**
     * Отсоединение от  клиента google play
     */
    public void disconnect() {
        if (isConnected()) {
            client.disconnect();
            Log.d(className, "Client: log out");
        }
    }

    /**
     * Выход из клиента google play
     */
    public void signOut() {
        // On a SecurityException during sign-out, the shared client is cleared and init runs
        // again. Because the application now returns null, init builds and connects a fresh full
        // client.
        if (isConnected()) {
            try {
                Games.signOut(client);
                client.disconnect();
            } catch (SecurityException e){
                client = null;
                NineMovesApplication.get().setClient(client);
                init(context);
            }
            Log.d(className, "Client: sign out");
        }
    }

    /**
     * Проверка подключения
     *
     * @return
     */
    public boolean isConnected() {
        // Checks for null first, so it is safe to call before init or after the client has been
        // cleared.
        return (client != null) && client.isConnected();
    }

    /**
     * Обработка результата когда запускается окно достижения,лидерборда,и  регистрации
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Example: a sign-in screen canceled with some other code only logs, while a failed
        // sign-in reported as 10002, or a device without Play Games, turns game services off in
        // Settings.
        Log.d(className, "Activity requestCode: " + requestCode);
        //если регистрация
        if (requestCode == RC_SIGN_IN) {
            Log.d(className, "RC_SIGN_IN, responseCode=" + resultCode + ", intent=" + data);

            //успешно зарегистрировался
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // A successful sign-in leads to a reconnect, which ends in onConnected and the
                // sync that follows it.
                client.connect();
            } else {
                //проверка установлены ли Play Games и не провалился ли вход
                if (!BaseGameUtils.isPlayGamesInstalled(context) || resultCode == 10002) {
                    // Отключаем Google Play Games Services
                    Settings settings = NineMovesApplication.get().getSettings();
                    settings.setGameServicesEnabled(false);
                    NineMovesApplication.get().saveSettings(settings);
                }
                Log.i(className, "play services disconnected code:" + R.string.error);

            }
        }
        // This check does not look at requestCode, so result code 10001 from any screen builds and
        // connects a new full client.
        if (resultCode == 10001) {
            initializeClient();
        }
    }

    //функция для уточнения достижения можт бть разблокирван или нет
    public boolean canSetAchievment(int level) {
        // True only for levels 5, 10 and 15 to 22. Example: 15 and 22 give true, 23 gives false.
        return level == 5 || level == 10 || (level >= 15 && level < 23);
    }

    /**
     * Разблочить инкрементное достижение
     *
     * @param achievementId
     * @param value
     */
    public void unlockIncrementAchievement(String achievementId, int value) {
        // Nothing is sent when not connected, and nothing is queued here; pending achievements are
        // sent later through sendNotLoadedData.
        if (isConnected()) {
            try {
                Log.i(className, "Achievement unlocked " + achievementId);
                // That one ID is unlocked outright, and every other ID is incremented by value
                // steps.
                if(achievementId.equals("CgkIy9S_240bEAIQAA")){
                    Games.Achievements.unlock(client, achievementId);
                } else {
                    Games.Achievements.increment(client, achievementId, value);
                }

            } catch (SecurityException e) {
                Log.i(className, "not signed in" + e.getMessage());
                signOut();
            }
        }
    }

    //послать не загруженные данные
    public void sendNotLoadedData(GameAchievements gameAchievements,
                                  Statistic statistic) {
        // With null arguments the stored achievements and statistic are loaded here and saved back
        // at the end. When the caller passes its own objects, the cleared flags are left for the
        // caller to save.
        if (isConnected()) {
            Log.i(className, "Try to load not loaded");
            boolean saveNotLoaded = false;
            if (gameAchievements == null || statistic == null) {
                gameAchievements = NineMovesApplication.get().getAchievements();
                statistic = NineMovesApplication.get().getStatistic();
                saveNotLoaded = true;
            }

            for (AchievementLevel achievementLevel : gameAchievements.getAchievements().values()) {
                if (achievementLevel.isNeedToUpdate()) {
                    Log.i(className, "load Achievement " +
                            achievementLevel.getValue() + " from pref");
                    achievementLevel.setNeedToUpdate(false);
                    // Each pending achievement is sent with 2 steps, and its flag is cleared
                    // before the send.
                    unlockIncrementAchievement(achievementLevel.getValue(), 2);
                }
            }
            // index is a 1-based counter over the order in which the levels map yields its values,
            // and it is used as the leaderboard key in submitScore.
            int index = 0;
            for (Level level : statistic.getLevels().values()) {
                index++;
                if (level.isNeedSynchronization()) {
                    Log.i(className, "load leaderBoard " + index + " from pref");
                    if (level.getTimeScore() != 0) {
                        // A level stays pending when submitScore returns false (not connected, no
                        // leaderboard for index, or not signed in). A zero score is marked done
                        // without being sent.
                        boolean result = submitScore(index, level.getTimeScore());
                        level.setNeedSynchronization(!result);
                    } else {
                        level.setNeedSynchronization(false);
                    }
                }
            }
            if (saveNotLoaded) {
                NineMovesApplication.get().saveAchievements(gameAchievements);
                NineMovesApplication.get().saveStatistic(statistic);
            }
        }

    }

    /**
     * Открывает интерфейс достижений
     */
    public void showAchievements() {
        if (isConnected()) {
            try {
                Intent intent = Games.Achievements.getAchievementsIntent(client);
                context.startActivityForResult(intent, REQUEST_ACHIEVEMENTS);
            } catch (SecurityException e) {
                Log.i(className, "not signed in" + e.getMessage());
                signOut();
            }

        }
    }

    /**
     * Отправка очков в лидерборд если они не равны 0
     *
     * @param score
     * @return
     */
    public boolean submitScore(int level, long score) {
        if (!isConnected()) {
            return false;
        }
        // Levels outside 1 to 46 have no leaderboard, so false is returned and the caller keeps
        // the score pending.
        String leaderBoard = associateLeaderboards.get(level);
        if (leaderBoard == null) {
            return false;
        }
        Log.i(className,"Submit score to" + leaderBoard);
        // A zero score is not sent, yet true is returned, so the caller treats it as delivered.
        if (score != 0) {
            try {
                Games.Leaderboards.submitScore(client, leaderBoard, score);
            } catch (SecurityException e) {
                Log.i(className, "not signed in" + e.getMessage());
                signOut();
                return false;
            }

        }
        return true;
    }

    /**
     * Показываем окно с лидерборда
     */
    public void showAllLeaderboards() {
        // Does nothing when not connected; a SecurityException signs out instead of showing the
        // screen.
        if (isConnected()) {
            try {
                Intent intent = Games.Leaderboards.getAllLeaderboardsIntent(client);
                context.startActivityForResult(intent, REQUEST_LEADERBOARD);
            } catch (SecurityException e) {
                Log.i(className, "not signed in" + e.getMessage());
                signOut();
            }
        }
    }

    //обрабатываем подключение к клиенту
    @Override
    public void onConnected(Bundle bundle) {
        // Runs only for clients built with this object as callback. The order matters: the client
        // is published to the application first, pending data is pushed next, and the snapshot and
        // achievement sync starts last.
        Log.d(className, "Client: Success connected xD");

        NineMovesApplication.get().setClient(client);
        sendNotLoadedData(null, null);
        savedGamesSynchronize();
    }

    //потеряно соединение
    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects at once, whatever the suspension reason; success leads to onConnected and a
        // full sync again.
        client.connect();
    }

    //обрабатываем неудачное подключение
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Resolution is handed to BaseGameUtils with RC_SIGN_IN as the request code, so its result
        // comes back through the RC_SIGN_IN branch of onActivityResult.
        Log.d(className, "Connection Failed, result: " + connectionResult);
        final int requestCode = RC_SIGN_IN;
        String fallbackErrorString = connectionResult.getErrorMessage();
        BaseGameUtils.resolveConnectionFailure(context, client, connectionResult,
                requestCode, fallbackErrorString);
    }
}
