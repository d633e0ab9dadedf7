/*
 * Lazily creates one shared RxBus that holds two RxJava 3 PublishSubjects, one carrying a sound
 * flag and one carrying a tagger kit settings type. Publish methods push values with onNext, and
 * listeners subscribe to the subjects returned as Observables. A PublishSubject keeps no history,
 * so a subscriber gets only values published after it subscribed.
 */
package net.telvino.operator;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import net.telvino.operator.data.game_entities.devices.kit.TaggerKitSettingsType;

/**
 * Event bus on RxJava 3 subjects.
 */
@SuppressWarnings("SameParameterValue")
public class RxBus {
	private static RxBus mInstance;

	public static RxBus getInstance () {
		if (mInstance == null) {
			mInstance = new RxBus();
		}
		return mInstance;
	}

	private PublishSubject<Boolean> publisherIsPlaySounds;
	private PublishSubject<TaggerKitSettingsType> psChangeSettingsType;
	
	private RxBus() {
		publisherIsPlaySounds = PublishSubject.create();
		psChangeSettingsType = PublishSubject.create();
	}

	//------------------ SOUNDS SERVICE
	public Observable<Boolean> listenNewSound() {
		return publisherIsPlaySounds;
	}
	
	/**
	 * RxJava 3 subjects reject null, so passing a null value throws instead of reaching listeners.
	 */
	public void publishNewSound(Boolean value) {
		publisherIsPlaySounds.onNext(value);
	}
	
	//-------------------------------------------------------- settings type
	public Observable<TaggerKitSettingsType> listenChangeSettingsType () {
		return psChangeSettingsType;
	}
	
	public void publishChangeSettingsType (TaggerKitSettingsType pin) {
		psChangeSettingsType.onNext(pin);
	}
}
