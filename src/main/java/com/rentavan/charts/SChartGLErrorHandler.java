package com.rentavan.charts;

// Reports errors and log messages from the GL layer.
class SChartGLErrorHandler
{
  void handleErrorImpl(String errorString)
  {
    // Logs first, then throws, so every GL error ends the call.
    Logger.error(errorString);
    throw new Error(errorString);
  }

  void logMessageImpl(String logString)
  {
    Logger.info(logString);
  }
}
