/*
 * Lazily creates one shared RxJava2Bus that holds five RxJava 2 PublishSubjects. Each subject has
 * a listen method that returns it as an Observable and a publish method that calls onNext on it.
 * The events carry strings or Booleans about tagger info, starting the sound service in a game,
 * playlist changes, refreshing a tagger adapter after a game stops, and showing a game script. A
 * subscriber gets only values sent after it subscribed, because the subjects keep no history.
 */
package net.telvino.operator;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Event bus on RxJava 2 subjects.
 */
public class RxJava2Bus {
	private static RxJava2Bus mInstance;

	public static RxJava2Bus getInstance () {
		if (mInstance == null) {
			mInstance = new RxJava2Bus();
		}

		return mInstance;
	}

	private PublishSubject<String> psUpdateTaggerInfo;
	private PublishSubject<Boolean> psStartSoundServiceInGame;
	private PublishSubject<Boolean> psChangePlayList;
	private PublishSubject<String> psUpdateTaggerAdapterByStopGame;
	private PublishSubject<String> psShowGameScript;
	
	private RxJava2Bus() {
		psUpdateTaggerInfo = PublishSubject.create();
		
		psStartSoundServiceInGame = PublishSubject.create();
		
		psChangePlayList = PublishSubject.create();
		
		psUpdateTaggerAdapterByStopGame = PublishSubject.create();
		
		psShowGameScript = PublishSubject.create();
	}
	
	public Observable<String> listenUpdateTaggerInfo() {
		return psUpdateTaggerInfo;
	}
	
	/**
	 * RxJava 2 subjects also reject null, so isSend must be a non-null string.
	 */
	public void publishUpdateTaggerInfo(String isSend) {
		psUpdateTaggerInfo.onNext(isSend);
	}
	
	public Observable<Boolean> listenStartSoundServiceInGame() {
		return psStartSoundServiceInGame;
	}
	
	public void publishStartSoundServiceInGame(Boolean isSend) {
		psStartSoundServiceInGame.onNext(isSend);
	}
	
	public Observable<Boolean> listenChangePlayList() {
		return psChangePlayList;
	}
	
	public void publishChangePlayList(Boolean isTrue) {
		psChangePlayList.onNext(isTrue);
	}
	
	public Observable<String> listenUpdateTaggerAdapterByStopGame() {
		return psUpdateTaggerAdapterByStopGame;
	}
	
	/**
	 * The address string reaches every current subscriber of listenUpdateTaggerAdapterByStopGame,
	 * in the order calls are made.
	 */
	public void publishUpdateTaggerAdapterByStopGame(String devicedAddress) {
		psUpdateTaggerAdapterByStopGame.onNext(devicedAddress);
	}
	
	public Observable<String> listenShowGameScript() {
		return psShowGameScript;
	}
	
	public void publishShowGameScript(String pin) {
		psShowGameScript.onNext(pin);
	}
}
