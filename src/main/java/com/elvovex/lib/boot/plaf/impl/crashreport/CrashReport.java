/*
 * Sends a report of a crash or of a user-requested error, along with the in-memory log output. For
 * a crash, buildCrashDialog formats the throwable once and shows a window whose submit button
 * hands that trace to sendReport, which exits the app when it finishes. For an on-demand report,
 * setEnabled switches on a hidden long-press gesture that handleTouch tracks through three static
 * fields, and promptReport asks the user before running sendReport(null) in a scheduled task.
 * sendReport posts the report as an HTTP form and falls back to opening a mail URL if any
 * exception is thrown.
 */
package com.elvovex.lib.boot.plaf.impl.crashreport;

import com.elvovex.lib.codec.stream.AsyncByteReader;
import com.elvovex.lib.codec.stream.CharsetReader;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.charset.CharsetAscii;
import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.software.release.Catalog;
import com.elvovex.lib.software.release.CatalogHolder;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.app.animation.UrlEncoder;
import com.elvovex.lib.boot.app.animation.cart.CartManager;
import com.elvovex.lib.boot.app.animation.cart.ExtendedCart;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.log.MemoryLogger;
import com.elvovex.lib.boot.log.MemoryLoggerHolder;
import com.elvovex.lib.boot.log.StackTraces;
import com.elvovex.lib.boot.schedule.DelayedTask;

/**
 * In-app crash reporter. Reports include the application's log output.
 */
public final class CrashReport {

	/**
	 * Gates handleTouch; stays false until setEnabled(true) is called.
	 */
	private static boolean enabled = false;
	/**
	 * True from a qualifying press in the corner until the next release.
	 */
	private static boolean pressing = false;
	/**
	 * Start of the current gesture from Time.currentMillis; read only while pressing is true.
	 */
	private static long lastPressTime;
	
	public static boolean isEnabled() {
		return enabled;
	}
	
	/**
	 * Clearing pressing means a gesture begun before a toggle can never complete after it.
	 */
	public static void setEnabled(boolean b) {
		enabled = b;
		pressing = false;
		
		if (enabled) {
			MemoryLogger logger = MemoryLoggerHolder.get();
			if (logger != null) {
				// The capacity is raised only when enabling and only if a logger is installed;
				// disabling leaves it unchanged.
				logger.setOverflowCapacity(5 * 1000);
			}
		}
	}
	
	// a press of at least 5 seconds in the top left corner opens the report prompt
	public static void handleTouch(int x, int y, boolean pressed) {
		if (enabled) {
			if (pressed) {
				// look for top left start
				if ((!pressing) && (x < 100) && (y < 100)) {
					// Pressed events that arrive while already pressing do not restart the timer,
					// so a held touch counts from its first contact.
					pressing = true;
					lastPressTime = Time.currentMillis();
				}
			} else if (pressing) {
				// The release must also fall inside the corner, at least 5 * 1000 milliseconds after the
				// start. A release 4999 milliseconds after the start does nothing.
				if ((x < 100) && (y < 100) && (Time.currentMillis() - lastPressTime >= 5 * 1000)) {
					promptReport();
				}
				// Any release ends the gesture, whether or not the prompt opened, so the next
				// attempt must start again in the corner.
				pressing = false;
			}
		}
	}
	
	/**
	 * The stack trace is formatted once and shared by the visible text and the submit listener, so
	 * both show the same text.
	 */
	public static Element buildCrashDialog(final Throwable ex) {
		final String stackTrace = StackTraces.format(ex);
		
		WeightedLinearLayout layout = Ui.createWeightedLayout(4);
		
		TextLine headerText = new TextLine("*** " + Messages.translate("APPLICATIONCRASHED[i18n]: APPLICATION CRASHED") + " ***");
		TextLine messageText = new TextLine(Messages.translate("ApplicationCrashedETC[i18n]: The application has crashed and cannot be recovered. Please send us the bug report below to fix it - Thanks!"));
		final Button2 submitButtonComp = new Button2(Messages.translate("SUBMIT Report[i18n]: SUBMIT Report"));
		final Button2 quitButtonComp = new Button2(Messages.translate("Quit[i18n]: Quit"));
		
		submitButtonComp.setListener(new ButtonAdapter2() {
			@Override
			public void onClick() {
				// Both buttons are disabled before sending so the report cannot be submitted twice
				// or the app quit partway through; sendReport exits on its own once a trace is
				// given.
				submitButtonComp.setEnabledState(ButtonState.DISABLED);
				quitButtonComp.setEnabledState(ButtonState.DISABLED);
				sendReport(stackTrace);
			}
		});
		quitButtonComp.setListener(new ButtonAdapter2() {
			@Override
			public void onClick() {
				Services.getScreen().exit();
			}
		});		
		TextLine stackTraceText = new TextLine("STACKTRACE (VERSION " + Services.getScreen().getSettings().getBuildInfo() + "):\n" + stackTrace);
		
		layout.append2(headerText);
		layout.append2(Ui.createVerticalSpacer(5));
		layout.append2(messageText);
		layout.append2(Ui.createVerticalSpacer(20));
		layout.append2(Ui.createRow("-...-",
			Ui.createSpacer(0),
			Ui.createButton(submitButtonComp, 200, 50),
			Ui.createHorizontalSpacer(4),
			Ui.createButton(quitButtonComp, 200, 50),
			Ui.createSpacer(0)
		));
		layout.append2(Ui.createVerticalSpacer(20));
		layout.append2(stackTraceText);

		// The content is laid out at a fixed 700 by 400 size, whatever the stack trace length.
		return Ui.createWindow(Ui.createFixedSize(layout, 700, 400));
	}
	
	public static void promptReport() {
		Log2.info("CrashReport.pop() called.");
		
		Ui.showDialog(MessageType.WARNING,
			Messages.translate("ErrorReporter[i18n]: Error Reporter"),
			Messages.translate("ErrorReporterETC[i18n]: Do you want to submit the application's log output to the developer to look at and fix bugs?"),
			new Callback() {
				@Override
				public void onSelect(int index) {
					// Index 0 is the first option, Submit, from the array passed below; Cancel and
					// any other index do nothing.
					if (index == 0) {
						// The progress field is created before scheduling so it stays visible
						// while the report is sent; the posted clean-up task closes it.
						final TextField progressField = TextField.create(Messages.translate("submitting[i18n]: submitting") + "...");
						Services.getScreen().schedule(new DelayedTask() {
							@Override
							public void run() {
								// A null trace selects the error-report form and keeps the app
								// running afterwards.
								sendReport(null);

								// clean-up
								Services.getScreen().post(new DelayedTask() {
									@Override
									public void run() {
										progressField.close();
										Ui.showDialog(MessageType.SUCCESS,
											Messages.translate("ReportSubmitted[i18n]: Report Submitted"),
											Messages.translateFormat("ReportSubmittedAlsoEmailXETC[i18n]: The error report has been submitted to the developer. Please also send an email to {LINK:mailto:{0}}{0}{/LINK} and provide additional details.", CatalogHolder.getCatalog().getProduct().getSettings().getEmail().getAddress()));						
									}
								});
							}
						});
					}
				}
				
				@Override
				public void onCancel() {
					// nothing
				}
			},
			new CharSequence[] { Messages.translate("Submit[i18n]: Submit"), Messages.translate("Cancel[i18n]: Cancel") });
	}
	
	/**
	 * Builds a subject and message, choosing the crash or error form by whether stackTrace is
	 * null, and appends the log text when a memory logger exists. The HTTP post carries only the
	 * message, while the mail fallback uses body, which adds a request for a description in front
	 * of it.
	 */
	static final void sendReport(String stackTrace) {
		Catalog catalog = CatalogHolder.getCatalog();
		String appName = Services.getScreen().getSettings().getAppName();
		String vendorEmail = catalog.getProduct().getSettings().getEmail().getAddress();
		String subject, message, body;
		if (stackTrace != null) {
			subject = "Application Crash: " + appName;
			message = "STACKTRACE (" + Services.getScreen().getSettings().getAppName() + "/Version " + Services.getScreen().getSettings().getBuildInfo() + ", Market=" + Services.getScreen().getSettings().getMarket() + "/" + Services.getScreen().getSettings().getMarketMode() + "):\n" + stackTrace;
			if (MemoryLoggerHolder.get() != null) {
				message += "\n\nLOG OUTPUT:\n\n" + MemoryLoggerHolder.get().getText();
			}
			body = "THANK YOU for submitting a bug report! Optionally, could you also describe where the crash happened?\n\nDescription: ...\n\n--------------------------------\n\n" + message;
		} else {
			subject = "Application Error: " + appName;
			message = "ERROR REPORT (" + Services.getScreen().getSettings().getAppName() + "/Version " + Services.getScreen().getSettings().getBuildInfo() + ", Market=" + Services.getScreen().getSettings().getMarket() + "/" + Services.getScreen().getSettings().getMarketMode() + ")";
			if (MemoryLoggerHolder.get() != null) {
				message += "\n\nLOG OUTPUT:\n\n" + MemoryLoggerHolder.get().getText();
			}
			body = "THANK YOU for submitting a bug report! Optionally, could you also describe where the error happened?\n\nDescription: ...\n\n--------------------------------\n\n" + message;
		}
		
		// Declared outside the try so the catch block can close a cart that opened before the
		// failure.
		ExtendedCart socketCart = null;
		try {
			// post the report as a form; on failure fall back to an e-mail
			byte[] rawPostData = CharsetAscii.encode("head=" + UrlEncoder.encode(subject, true) + "&body=" + UrlEncoder.encode(message, true));
			CartManager cartManager = Services.getModules().open("https://www.reports.example/notify/app/mail.php");
			// The method and content type are set on the manager before the cart is taken; the
			// data is then written, fill is called, and the response is read, which is only
			// logged.
			cartManager.setToken("POST");
			cartManager.setTokens("Content-Type", "application/x-www-form-urlencoded");
			socketCart = cartManager.getCart();
			socketCart.write3(rawPostData);
			socketCart.fill();
			String response = CharsetReader.of(new AsyncByteReader(socketCart)).readText().toString();
			Log2.info("Crash Report Sent: " + response);
			socketCart.close();
		} catch (Exception e) {
			Log2.error("Error sending crash report via HTTP (re-trying via email).", e);
			if (socketCart != null) {
				try {
					socketCart.close();
				} catch (Exception closeError) {
					// ignore
				}
			}
			// The mail fallback carries body, not message, so the user sees the description
			// prompt.
			Services.getModules().openUrl("mailto:" + vendorEmail + "?subject=" + UrlEncoder.encode(subject, true) + "&body=" + UrlEncoder.encode(body, true));
		} finally {
			// Crash reports exit whether the HTTP post succeeded or fell back to mail; error
			// reports leave the app running.
			if (stackTrace != null) {
				// if we are crashing, exit the app
				Services.getScreen().exit();
			}
		}
	}
}
