package com.elvovex.lib.a.task;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.i18n.Message;

/**
 * TaskException captures an error or exception that occurred in a
 * task. The TaskException serves the following purposes:<ul>
 * <li> It is localizable: the message is translated for a given locale.
 * <li> It is serializable via {@link #serializer}.
 * <li> It permits combining multiple task errors into a single error
 * using the {@link FailureBin} class.
 * <li> It is {@link Throwable} and hence captures exceptions.
 * </ul>
 * There are several ways to construct a TaskException:<ul>
 * <li> you can directly instantiate a new TaskException using the constructor, e.g.<code>
 * new TaskException("Name not found:", name);
 * </code>
 * <li> you can wrap an exception in a TaskException using {@link #wrap(Throwable)}.
 * <li> you can combine multiple exceptions using {@link #wrapAll(Throwable...)}.
 * </ul>
 **/
public class TaskException extends Exception {

	/**
	 * Shared serializer that writes this exception, or a FailureBin, together with its detail
	 * message, stack trace and up to five causes.
	 */
	public static final ObjectSerializer<TaskException> serializer = new TaskExceptionSerializer();
	public static final ObjectSerializer SERIALIZER = serializer;

	/**
	 * Leaves detail unset; only the deserializer uses this, and it must assign detail before
	 * getMessage is called.
	 */
	protected TaskException() {
	}
	
	/**
	 * Obtain an error instance only.
	 **/
	public TaskException(String message) {
		this(null, message);
	}
	
	/**
	 * Obtain an error instance only.
	 **/
	public TaskException(String message, Object... values) {
		this(null, message, values);
	}

	/**
	 * Obtain an error instance caused by another exception.
	 **/
	public TaskException(String message, Throwable cause) {
		this(cause, message);
	}
	
	/**
	 * Obtain an error instance caused by another exception.
	 **/
	public TaskException(Throwable cause, String message) {
		this(cause, message, (Object[])null);
	}
	
	/**
	 * Obtain an error instance caused by another exception.
	 **/
	public TaskException(Throwable cause, String message, Object... values) {
		this(cause, new Message(message, values));
	}
	
    /**
     * All other constructors end here, so detail is never null for instances built through a
     * public constructor.
     */
    public TaskException(Throwable cause, Message message) {
        // the formatted text serves as the detail message
        super(message.format(), cause);
		this.detail = message;
	}
	
	protected Message detail;
	
	/**
	 * Returns the cause itself if it is already a TaskException; otherwise it wraps the cause
	 * using the cause's own text.
	 */
	public static TaskException wrap(Throwable cause) {
		return wrap(cause, null);
	}
	
	/**
	 * A TaskException cause is returned unchanged and the message is ignored. A null cause
	 * produces a generic multilingual error text.
	 */
	public static TaskException wrap(Throwable cause, String message) {
	    return (cause instanceof TaskException) ? (TaskException) cause : 
	        ((cause != null) && (message != null)) ? new TaskException(cause, message) :
	        new TaskException(cause, (cause != null) ? cause.toString() : "[i18nx]: Error [de]: Fehler [fr]: Erreur [it]: Errore [es]: Error [pt]: Erro [zh]: 错误 [ja]: エラー [ko]: 오류 [ru]: ошибка");
	}
	
	/**
	 * A null or empty array gives one generic error, and a single cause is simply wrapped. Two or
	 * more causes are each wrapped and then merged into a FailureBin.
	 */
	public static TaskException wrapAll(Throwable... causes) {
		TaskException result;
		if (causes == null) {
			result = wrap(null);
		} else if (causes.length == 0) {
			result = wrap(null);
		} else if (causes.length == 1) {
			result = wrap(causes[0]);
		} else {
			TaskException[] wrapped = new TaskException[causes.length];
			for (int i = 0; i < causes.length; i++) {
				wrapped[i] = wrap(causes[i]);
			}
			result = FailureBin.combine(wrapped);
		}
		return result;
	}
	
	/**
	 * Translates the detail for the current locale on every call instead of returning the text
	 * fixed at construction.
	 */
	@Override
	public String getMessage() {
		return detail.translate(LocaleSettings.getCurrent());
	}
	
	public String formatMessage(LocaleSettings locale) {
        return detail.translate(locale);
	}
	
	@Override
	public String getLocalizedMessage() {
		return getMessage();
	}
	
	/**
     * Describes this error for the given locale.
    **/
	public final String describe(LocaleSettings locale) {
	    return formatMessage(locale);
	}
	
	/**
	 * Describes this error for the current locale.
	 */
	public final String toString() {
	    return describe(LocaleSettings.getCurrent());
	}
	
}
