package com.elvovex.lib.boot.capture;

import com.elvovex.lib.a.task.Persistence;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Configuration;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.software.release.DescriptorHolder;
import com.elvovex.lib.time.Time;

import java.util.ArrayList;

/**
 * Offers screenshot functionality = storing the entire screen (or a part of it) to file (handle) as
 * a bitmap, image or animation.
 * 
 */
public final class Screenshots {

  /**
   * The copy always comes from the main display; the given display only supplies the width and
   * height.
   */
  public static Bitmap capture(Display display) {
    // default to main display
    Display main = Services.getSettings().getDisplay();
    
    // perform simple capture of full screen
    return captureRegion(main, 0, 0, display.getWidth(), display.getHeight());
  }

  /**
   * The bitmap has exactly the region size, so the copy starts at pixmap offset (0, 0).
   */
  public static Bitmap captureRegion(Display display, int x, int y, int width, int height) {
    // create target bitmap
    Bitmap bitmap = Bitmap.create(width, height);
    
    // perform capture
    captureInto(bitmap, display, x, y, width, height);
    
    // return bitmap
    return bitmap;
  }

  public static void captureInto(Bitmap bitmap, Display display, int x, int y, int width, int height) {
    // perform capture
    display.copyTo(x, y, width, height, bitmap);
  }

  /**
   * The file name is built from the program, version, time stamp and size, and ends in ".png".
   */
  private static Handle screenshotFile(int width, int height) throws TaskException {
    // figure out best path
    Handle screenshots = Services.getCatalog().getFile("scn/");
    // The directory is opened before the child handle is made so the file can be written into it.
    screenshots.createDirectories(); // create path if not exists
    
    // get the current application configuration...
    Configuration config = Services.getScreen().getSettings();
    
    // name can be...
    String program = null;
    // A descriptor's product key takes precedence; otherwise the app mode is used, or "app" when
    // there is none.
    if (DescriptorHolder.getDescriptor() != null) {
      program = DescriptorHolder.getDescriptor().getKey().getValue();
    } else {
      program = (config.getAppMode() != null? config.getAppMode(): "app");
    }
    
    // now create internal name
    StringBuilder name = new StringBuilder();
    name.append("scn_");
    name.append(program); // mode-name or short-name
    name.append("_v" + config.getBuildInfo().toCodeString());
    name.append("_d" + Time.now().format("{yyyy}{MM}{dd}_n{hh}{mm}{ss}"));
    name.append("_c" + width + "x" + height);
    name.append(".png");
    
    // create handle target
    return screenshots.getChild(name.toString());
  }
  
  /**
   * Take a screenshot of the main display.
   */
  public static void takeScreenshot() throws TaskException {
    // default to main display
    Display main = Services.getSettings().getDisplay();
    
    // get the screenshot handle
    Handle target = screenshotFile(main.getWidth(), main.getHeight());
   
    // now perform screenshot of main display
    saveScreenshot(target, main);
  }
  
  /**
   * Take a screenshot of the main display and save to the given handle.
   */
  public static void saveScreenshot(Handle target) {
    // default to main display
    Display main = Services.getSettings().getDisplay();
    
    // now perform screenshot of main display
    saveScreenshot(target, main);
  }
  
  /**
   * Take a screenshot of the given display and save to the given handle.
   */
  public static void saveScreenshot(Handle target, Display display) {
    // get the bitmap
    Bitmap bitmap = capture(display);
    
    // write to file - asynchronously of course
    Persistence.writeImage(new ScreenshotListener(target), Services.getResources().wrap(bitmap), target);
  }
  
  /**
   * Does nothing when no display is available. The recording is 4000 ms of a 480x320
   * region, saved as GIF.
   */
  public static void recordAnimation() throws TaskException {
    Display resources = Services.getSettings().getDisplay();
    if (resources != null) {
      // figure out best path
      Handle recording = Services.getCatalog().getFile("rec/");
      recording.createDirectories(); // create path if not exists
      
      // default region centered on the given point (480 x 320)
      int width = resources.getWidth();
      int height = resources.getHeight();
      // The duration is in milliseconds and also goes into the file name after "_t".
      int duration = 4000;
      int recordWidth = 480;
      int recordHeight = 320;
      
      // get the current application configuration...
      Configuration config = Services.getScreen().getSettings();
      
      // name can be...
      String program = null;
      if (DescriptorHolder.getDescriptor() != null) {
        program = DescriptorHolder.getDescriptor().getKey().getValue();
      } else {
        program = (config.getAppMode() != null? config.getAppMode(): "app");
      }
      
      // now create internal name
      StringBuilder name = new StringBuilder();
      name.append("ani_");
      name.append(program); // mode-name or short-name
      name.append("_v" + config.getBuildInfo().toCodeString());
      name.append("_d" + Time.now().format("{yyyy}{MM}{dd}_n{hh}{mm}{ss}"));
      name.append("_c" + recordWidth + "x" + recordHeight);
      name.append("_t" + duration);
      name.append(".gif");
      
      // create handle target
      Handle target = recording.getChild(name.toString());
      
      // now record in main display
      recordFrames(duration, width/2-recordWidth/2, height/2-recordHeight/2, recordWidth, recordHeight, target);
    }
  }
  
  /**
   * Records an animation of the given region of the main display.
   */
  public static void recordFrames(int duration, int x, int y, int width, int height, Handle target) {
    // default to main display
    Display main = Services.getSettings().getDisplay();
    
    // now perform recording of main display
    recordFrames(duration, x, y, width, height, target, main);
  }
  
  /**
   * Capture runs on the screen scheduler; this call returns before any frame is taken.
   */
  public static void recordFrames(int durationMillis, int x, int y, int width, int height, Handle target, Display display) {
    // capturing one frame every 100 milliseconds
    
    // create frame buffer
    ArrayList frames = new ArrayList(durationMillis/100 + 2); // one frame per 100 ms plus spare
    
    // schedule
    Services.getScreen().schedule(new AnimationRecorder(frames, display, x, y, width, height, durationMillis, target));
  
  }
  
}
