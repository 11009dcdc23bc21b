/*
 * Runs the game's menu navigation and its three modes (single-player memory, multiplayer
 * pass-and-add, and free improvisation) as a state machine over the public enum fields. Key and
 * touch events arrive through InputHandler, which maps touches into layout coordinates, moves
 * between screens, menus and states, and logs events through MelodySquaresGame.platform. update()
 * only drives the timed playback of the single-player sequence. Both share the sequence list, its
 * indices, the lives count and the MenuLayout statics placeholderGrid, levelNumber and
 * playerNumber. gridSize must be set before startLevel runs, since it bounds the random cell that
 * startLevel adds.
 */
package com.renvetor.melodysquares;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MelodyGame
{
 private final String tag = "Game";
 /**
  * These start the game on the main menu in single mode; every tap is interpreted by the current
  * screen, menu, mode and state held here.
  */
 public Screen screen = Screen.MAINMENU;
 public MenuScreen menuScreen = MenuScreen.MAIN;
 public GameMode gameMode = GameMode.SINGLE;
 public RoundState roundState = RoundState.REMEMBER;
 /**
  * Used only in MULTI mode; it stays null until a multiplayer grid is chosen.
  */
 public TurnState turnState;
 /**
  * Index into players, not a player number; nextPlayer turns it into the number shown on screen.
  */
 public int currentPlayer;
 private final long width = 800;
 private final long height = width;
 /**
  * Level number in single mode: startLevel increments it and appends one cell, so it equals
  * sequence.size() as long as both are reset together. Multi mode reads sequence.size() instead.
  */
 int sequenceLength;
 /**
  * Cell count, 4 for the 2x2 grid or 9 for the 3x3 grid; it selects placeholderGrid and bounds the
  * random cell in startLevel.
  */
 int gridSize;
 /**
  * Single-mode playback does not begin until this time passes; it is set 800 ms ahead on level 1
  * and on a retry.
  */
 long nextDeadline;
 /** Time at which the next cube of the sequence flashes **/
 private long stepDeadline;
 /**
  * playbackIndex counts cells flashed during REMEMBER, inputIndex counts cells repeated correctly
  * so far, and livesLeft counts wrong taps still allowed in this level.
  */
 int playbackIndex, inputIndex, livesLeft;
 /**
  * Set to 2, 3 or 4 in the player-count menu and used to rebuild players for each multiplayer
  * game.
  */
 int numPlayers;
 /**
  * With two lives, the first wrong tap of a level gives TRYAGAIN and the second gives FAILED.
  */
 private final int startLives = 2;
 /**
  * Cell indices of the sequence, in order.
  */
 ArrayList<Integer> sequence = new ArrayList<Integer>();
 /**
  * Numbers of the players still in a multiplayer game, 1..numPlayers at the start; a player who
  * fails is removed.
  */
 public ArrayList<Integer> players = new ArrayList<Integer>();

 public enum Screen { MAINMENU, GAME }
 public enum MenuScreen { MAIN, SINGLE, MULTINUMPLAYER, MULTISIZE,
  IMPROVISESINGLEDOUBLE, IMPROVISESIZE }
 public enum GameMode { SINGLE, MULTI, IMPROVISE }

 /**
  * Single-mode round: REMEMBER plays the sequence, PLAY takes taps, and NEXTLEVEL, TRYAGAIN and
  * FAILED each wait for any tap to move on.
  */
 public enum RoundState { REMEMBER, PLAY, NEXTLEVEL, TRYAGAIN, FAILED }
 /**
  * Multiplayer turn: FIRSTNOTE and ADDNOTE take one new cell, FINISHADDING waits for a tap before
  * handing over, PLAY takes the repeat, and FAILED and WON are resolved on the next tap.
  */
 public enum TurnState { FIRSTNOTE, ADDNOTE, PLAY, FINISHADDING, FAILED, WON }

 /**
  * Logs a "Game()" event whose Resolution parameter joins three values as "AxB,C", then creates
  * the InputHandler.
  */
 public MelodyGame()
 {
  Map<String, String> params = new HashMap<String, String>();
  params.put("Resolution", new StringBuilder().append(com.a.a.h.h.b.c())
    .append("x").append(com.a.a.h.h.b.d()).append(",").append(com.a.a.h.h.b.f()).toString());
  MelodySquaresGame.platform.logEvent("Game()", params);

  com.a.a.h.h.d.a(new InputHandler());
  com.a.a.h.h.d.a();
 }

 /**
  * Moves single mode to its next level: one more cell, playback from the start, full lives.
  * Callers start a game by clearing sequence and zeroing sequenceLength first, so that first call
  * yields level 1 with one cell.
  */
 private void startLevel()
 {
  sequenceLength++;
  roundState = RoundState.REMEMBER;
  playbackIndex = 0;
  inputIndex = 0;
  livesLeft = startLives;
  // MathUtils.random(int) includes both ends, so gridSize 4 gives a cell index from 0 to 3.
  sequence.add(com.badlogic.gdx.math.MathUtils.random(gridSize - 1));
  // Zero tells update to arm the first flash 800 ms after playback begins.
  stepDeadline = 0;
  // On later levels nextDeadline stays in the past, so only the 800 ms step delay separates the
  // winning tap from the first flash.
  if (sequenceLength == 1)
  {
   // start the first level after being on the menu duration 800ms
   nextDeadline = System.currentTimeMillis() + 800;
  }
  MenuLayout.levelNumber.text = Integer.toString(sequenceLength);
 }

 /**
  * Advances to the next remaining player, wrapping around. currentPlayer must be -1 before the
  * first call so it lands on 0. An empty players list throws ArithmeticException from % 0. Resetting
  * inputIndex makes each player start the sequence from its first cell.
  */
 private void nextPlayer()
 {
  // Example: with three players and currentPlayer 2, (2 + 1) % 3 gives 0, back to the first
  // player.
  currentPlayer = (currentPlayer + 1) % players.size();
  inputIndex = 0;
  // The colour is keyed to the player's number rather than the index, so each player keeps the
  // same tint after others are removed: 1 reddish, 2 yellowish, 3 greenish, 4 blue.
  MenuLayout.playerNumber.text = Integer.toString(players.get(currentPlayer));
  if (players.get(currentPlayer) == 1)
  {
   MenuLayout.playerNumber.red = 0.58f;
   MenuLayout.playerNumber.green = 0.22f;
   MenuLayout.playerNumber.blue = 0.22f;
   MenuLayout.playerNumber.alpha = 1;
  }
  else if (players.get(currentPlayer) == 2)
  {
   MenuLayout.playerNumber.red = 0.58f;
   MenuLayout.playerNumber.green = 0.58f;
   MenuLayout.playerNumber.blue = 0.22f;
   MenuLayout.playerNumber.alpha = 1;
  }
  else if (players.get(currentPlayer) == 3)
  {
   MenuLayout.playerNumber.red = 0.22f;
   MenuLayout.playerNumber.green = 0.58f;
   MenuLayout.playerNumber.blue = 0.22f;
   MenuLayout.playerNumber.alpha = 1;
  }
  else if (players.get(currentPlayer) == 4)
  {
   MenuLayout.playerNumber.red = 0.25f;
   MenuLayout.playerNumber.green = 0.25f;
   MenuLayout.playerNumber.blue = 1;
   MenuLayout.playerNumber.alpha = 1;
  }
 }

 /**
  * Only single mode in REMEMBER is driven here. It flashes sequence[playbackIndex] every 800 ms
  * and switches to PLAY on the last flash. With a length of 3, that happens on the third flash.
  */
 public final void update()
 {
  long now;

  switch (screen)
  {
   case GAME:
    // Chosen again on every update from gridSize, so the drawn grid follows the last menu choice.
    MenuLayout.placeholderGrid = (gridSize == 4) ? MenuLayout.twoByTwoGrid
        : MenuLayout.threeByThreeGrid;
    if (gameMode == GameMode.SINGLE)
    {
     if (roundState == RoundState.REMEMBER)
     {
      now = System.currentTimeMillis();
      // Holds playback back until nextDeadline, giving a pause after a level start or a retry.
      if (now > nextDeadline)
      {
       // remember displaying the sequence of cubes
       if (playbackIndex == 0 && stepDeadline == 0)
       {
        stepDeadline = now + 800;
       }
       if (now > stepDeadline)
       {
        // Flashes the grid cell whose index is stored at position playbackIndex of the sequence.
        MenuLayout.placeholderGrid.squares.get(sequence.get(playbackIndex)).flash(now);
        stepDeadline = now + 800;
        playbackIndex++;
        if (playbackIndex == sequenceLength)
        {
         roundState = RoundState.PLAY;
        }
       }
      }
     }
    }
    break;
  }
 }

 /**
  * Turns back-key and touch events into state changes on the enclosing game; each method returns
  * whether it consumed the event.
  */
 final class InputHandler implements com.a.a.h.g
 {
  private MelodyGame game = MelodyGame.this;

  /**
   * Back leaves a game for the main menu, exits from the main menu, steps from the grid-size menu
   * back to the player-count menu, and goes from any other submenu to the main menu. Other keys
   * are not consumed.
   */
  @Override
  public final boolean a(int keyCode)
  {
   boolean handled = false;
   if (keyCode == KeyEvent.KEYCODE_BACK)
   {
    if (game.screen == Screen.GAME)
    {
     game.screen = Screen.MAINMENU;
     game.menuScreen = MenuScreen.MAIN;
    }
    else if (game.screen == Screen.MAINMENU)
    {
     if (game.menuScreen == MenuScreen.MAIN)
     {
      MelodySquaresGame.platform.exit();
     }
     else
     {
      if (game.menuScreen == MenuScreen.MULTISIZE)
      {
       game.menuScreen = MenuScreen.MULTINUMPLAYER;
      }
      else
      {
       game.menuScreen = MenuScreen.MAIN;
      }
     }
    }
    handled = true;
   }
   return handled;
  }

  /**
   * Touches are handled by screen first, then by menu or mode. In the game screen a bottom-strip
   * check runs after the mode handling.
   */
  @Override
  public final boolean a(int x, int y)
  {
   // Shifts the touch by ScreenLayout offsets and scales it; the y term is subtracted, so y2 grows
   // as raw y shrinks.
   float x2 = (x - ScreenLayout.offsetX) * ScreenLayout.scaleX;
   float y2 = (com.a.a.h.h.b.d() - 1 - (ScreenLayout.offsetY + y)) * ScreenLayout.scaleY;
   if (game.screen == Screen.MAINMENU)
   {
    // Buttons are tried in order, then the corner zones are checked separately, so one tap can hit
    // a button and a corner zone.
    if (game.menuScreen == MenuScreen.MAIN)
    {
     if (MenuLayout.singlePlayerButton.contains(x2, y2))
     {
      game.menuScreen = MenuScreen.SINGLE;
     }
     else
     {
      if (MenuLayout.multiPlayerButton.contains(x2, y2))
      {
       game.menuScreen = MenuScreen.MULTINUMPLAYER;
      }
      else
      {
       if (MenuLayout.improviseButton.contains(x2, y2))
       {
        game.menuScreen = MenuScreen.IMPROVISESIZE;
       }
       else
       {
        if (MenuLayout.settingsButton.contains(x2, y2))
        {
         MelodySquaresGame.platform.openSettings();
         MelodySquaresGame.platform.logEvent("MainMenu-Setup", null);
        }
       }
      }
     }
     // In the strip with y2 below 50, x2 above 280 opens online scores and x2 below 50 opens the
     // options.
     if (y2 < 50)
     {
      if (x2 > 280)
      {
       MelodySquaresGame.platform.showOnlineScores();
       MelodySquaresGame.platform.logEvent("MainMenu-OnlineScores", null);
      }
      else if (x2 < 50)
      {
       MelodySquaresGame.platform.showOptions();
      }
     }
     // Returning here keeps main-menu taps from reaching the level setup below.
     return true;
    }
    else
    {
     if (game.menuScreen == MenuScreen.SINGLE)
     {
      // A grid choice enters the game and falls out of this if chain into the level setup after
      // it, which gives a single game its first cell.
      if (MenuLayout.twoTimesTwoButton.contains(x2, y2))
      {
       game.gridSize = 4;
       MenuLayout.placeholderGrid = (game.gridSize == 4) ? MenuLayout.twoByTwoGrid
           : MenuLayout.threeByThreeGrid;
       game.screen = Screen.GAME;
       game.gameMode = GameMode.SINGLE;
       Map<String, String> initParams = new HashMap<String, String>();
       initParams.put("instrument", Integer
           .toString(MelodySquaresGame.platform.getInstrument()));
       initParams.put("key", Integer
           .toString(MelodySquaresGame.platform.getKey()));
       initParams.put("octave", Integer
           .toString(MelodySquaresGame.platform.getOctave()));
       initParams.put("scale", MelodySquaresGame.platform.getScale());
       MelodySquaresGame.platform.logEvent("Single-" + game.gridSize
           + "-Init", initParams);
      }
      else if (MenuLayout.threeTimesThreeButton.contains(x2, y2))
      {
       game.gridSize = 9;
       MenuLayout.placeholderGrid = (game.gridSize == 4) ? MenuLayout.twoByTwoGrid
           : MenuLayout.threeByThreeGrid;
       game.screen = Screen.GAME;
       game.gameMode = GameMode.SINGLE;
       Map<String, String> initParams = new HashMap<String, String>();
       initParams.put("instrument", Integer
           .toString(MelodySquaresGame.platform.getInstrument()));
       initParams.put("key", Integer
           .toString(MelodySquaresGame.platform.getKey()));
       initParams.put("octave", Integer
           .toString(MelodySquaresGame.platform.getOctave()));
       initParams.put("scale", MelodySquaresGame.platform.getScale());
       MelodySquaresGame.platform.logEvent("Single-" + game.gridSize
           + "-Init", initParams);
      }
      else
      {
       if (MenuLayout.settingsButton.contains(x2, y2))
       {
        MelodySquaresGame.platform.openSettings();
        MelodySquaresGame.platform.logEvent("SingleMenu-Setup", null);
       }
       // Settings or a miss returns here, so the menu stays on SINGLE and no level starts.
       return true;
      }
     }
     else if (game.menuScreen == MenuScreen.MULTINUMPLAYER)
     {
      if (MenuLayout.twoMultiPlayersButton.contains(x2, y2))
      {
       game.numPlayers = 2;
       game.menuScreen = MenuScreen.MULTISIZE;
      }
      else if (MenuLayout.threeMultiPlayersButton.contains(x2, y2))
      {
       game.numPlayers = 3;
       game.menuScreen = MenuScreen.MULTISIZE;
      }
      else if (MenuLayout.fourMultiPlayersButton.contains(x2, y2))
      {
       game.numPlayers = 4;
       game.menuScreen = MenuScreen.MULTISIZE;
      }
      // A tap that misses the three buttons leaves the menu on MULTINUMPLAYER.
      return true;
     }
     else if (game.menuScreen == MenuScreen.MULTISIZE)
     {
      if (MenuLayout.twoTimesTwoButton.contains(x2, y2))
      {
       game.gridSize = 4;
       game.screen = Screen.GAME;
       game.gameMode = GameMode.MULTI;
       MenuLayout.placeholderGrid = (game.gridSize == 4) ? MenuLayout.twoByTwoGrid
           : MenuLayout.threeByThreeGrid;
       Map<String, String> initParams = new HashMap<String, String>();
       initParams.put("instrument", Integer
           .toString(MelodySquaresGame.platform.getInstrument()));
       initParams.put("key", Integer.toString(MelodySquaresGame.platform
           .getKey()));
       initParams.put("octave", Integer
           .toString(MelodySquaresGame.platform.getOctave()));
       initParams.put("scale", MelodySquaresGame.platform.getScale());
       MelodySquaresGame.platform.logEvent("Multi-" + game.gridSize + "-"
           + game.numPlayers + "-Init", initParams);
       // Builds a fresh game: players 1..numPlayers, for example [1, 2, 3], an empty sequence,
       // and, with currentPlayer at -1, player 1 placing the first cell.
       game.players.clear();
       game.sequence.clear();
       for (int i = 1; i <= game.numPlayers; i++)
       {
        game.players.add(i);
       }
       game.currentPlayer = -1;
       game.nextPlayer();
       game.turnState = TurnState.FIRSTNOTE;
      }
      else if (MenuLayout.threeTimesThreeButton.contains(x2, y2))
      {
       game.gridSize = 9;
       game.screen = Screen.GAME;
       game.gameMode = GameMode.MULTI;
       MenuLayout.placeholderGrid = (game.gridSize == 4) ? MenuLayout.twoByTwoGrid
           : MenuLayout.threeByThreeGrid;
       Map<String, String> initParams = new HashMap<String, String>();
       initParams.put("instrument", Integer
           .toString(MelodySquaresGame.platform.getInstrument()));
       initParams.put("key", Integer.toString(MelodySquaresGame.platform
           .getKey()));
       initParams.put("octave", Integer
           .toString(MelodySquaresGame.platform.getOctave()));
       initParams.put("scale", MelodySquaresGame.platform.getScale());
       MelodySquaresGame.platform.logEvent("Multi-" + game.gridSize + "-"
           + game.numPlayers + "-Init", initParams);
       game.players.clear();
       game.sequence.clear();
       for (int i = 1; i <= game.numPlayers; i++)
       {
        game.players.add(i);
       }
       game.currentPlayer = -1;
       game.nextPlayer();
       game.turnState = TurnState.FIRSTNOTE;
      }
      else if (MenuLayout.settingsButton.contains(x2, y2))
      {
       MelodySquaresGame.platform.openSettings();
       MelodySquaresGame.platform.logEvent("MultiMenu-Setup", null);
      }
      return true;
     }
     else if (game.menuScreen == MenuScreen.IMPROVISESIZE)
     {
      if (MenuLayout.twoTimesTwoButton.contains(x2, y2))
      {
       game.gridSize = 4;
       game.screen = Screen.GAME;
       game.gameMode = GameMode.IMPROVISE;
       MenuLayout.placeholderGrid = (game.gridSize == 4) ? MenuLayout.twoByTwoGrid
           : MenuLayout.threeByThreeGrid;
       Map<String, String> initParams = new HashMap<String, String>();
       initParams.put("instrument", Integer
           .toString(MelodySquaresGame.platform.getInstrument()));
       initParams.put("key", Integer
           .toString(MelodySquaresGame.platform.getKey()));
       initParams.put("octave", Integer
           .toString(MelodySquaresGame.platform.getOctave()));
       initParams.put("scale", MelodySquaresGame.platform.getScale());
       MelodySquaresGame.platform.logEvent("Improvise-" + game.gridSize
           + "-Init", initParams);
       // Improvise keeps no sequence, so it returns before the level setup.
       return true;
      }
      else if (MenuLayout.threeTimesThreeButton.contains(x2, y2))
      {
       game.gridSize = 9;
       game.screen = Screen.GAME;
       game.gameMode = GameMode.IMPROVISE;
       MenuLayout.placeholderGrid = (game.gridSize == 4) ? MenuLayout.twoByTwoGrid
           : MenuLayout.threeByThreeGrid;
       Map<String, String> initParams = new HashMap<String, String>();
       initParams.put("instrument", Integer
           .toString(MelodySquaresGame.platform.getInstrument()));
       initParams.put("key", Integer
           .toString(MelodySquaresGame.platform.getKey()));
       initParams.put("octave", Integer
           .toString(MelodySquaresGame.platform.getOctave()));
       initParams.put("scale", MelodySquaresGame.platform.getScale());
       MelodySquaresGame.platform.logEvent(
           "Improvise-" + game.gridSize + "-Init", initParams);
       return true;
      }
      else if (MenuLayout.settingsButton.contains(x2, y2))
      {
       MelodySquaresGame.platform.openSettings();
       MelodySquaresGame.platform.logEvent("ImproviseMenu-Setup", null);
      }
      return true;
     }
    }
    // Reached after a grid choice in the SINGLE menu. sequence and sequenceLength are cleared
    // together so that startLevel begins level 1 with one random cell and an 800 ms pause.
    game.sequence.clear();
    game.sequenceLength = 0;
    game.startLevel();
    game.roundState = RoundState.REMEMBER;
   }
   else if (game.screen == Screen.GAME)
   {
    if (game.gameMode == GameMode.SINGLE)
    {
     if (game.roundState == RoundState.PLAY)
     {
      // play mode - user has hit a cube
      int input = MenuLayout.placeholderGrid.squareAt(x2, y2);
      // A negative index from squareAt means the tap hit no cell, and such taps change nothing.
      if (input >= 0)
      {
       // User hit a cube : flash the cube
       MenuLayout.placeholderGrid.squares.get(input).flash(System.currentTimeMillis());
       // The tap is compared with the cell at inputIndex, so cells must be repeated in order. A
       // wrong tap leaves inputIndex as it is; the TRYAGAIN tap resets it.
       if (input == game.sequence.get(game.inputIndex))
       {
        // Correct cube hit by user
        game.inputIndex++;
        if (game.inputIndex == game.sequenceLength)
        {
         // Level complete
         game.roundState = RoundState.NEXTLEVEL;
        }
       }
       else
       {
        // Wrong cube hit by user
        game.livesLeft--;
        if (game.livesLeft == 0)
        {
         int highscoreType;
         if (game.gridSize == 9)
         {
          highscoreType = 1;
         }
         else
         {
          highscoreType = 0;
         }
         long highscore = MelodySquaresGame.platform
             .getHighScore(highscoreType);
         // The level being played when lives run out is the one recorded: failing at level 5 saves
         // 5 when the stored score for that slot is below 5.
         if (game.sequenceLength > highscore)
         {
          MelodySquaresGame.platform.saveHighScore(
              highscoreType, game.sequenceLength);
          MelodySquaresGame.platform
              .showMessage(MelodySquaresGame.platform
                  .getString2(R.string.new_record_congrats)
                  + " " + game.sequenceLength + " !");
         }
         game.roundState = RoundState.FAILED;
         Map<String, String> finishParams = new HashMap<String, String>();
         finishParams.put("level", Integer.toString(game.sequenceLength));
         MelodySquaresGame.platform.logEvent("Single-" + game.gridSize + "-Finish", finishParams);
        }
        else
        {
         game.roundState = RoundState.TRYAGAIN;
        }
       }
      }
     }
     else if (game.roundState == RoundState.NEXTLEVEL)
     {
      // In NEXTLEVEL, TRYAGAIN and FAILED any tap, even one off the grid, moves on.
      game.startLevel();
     }
     else if (game.roundState == RoundState.TRYAGAIN)
     {
      // Replays the same sequence after an 800 ms pause. livesLeft is not restored, so the retry
      // has one life left.
      game.roundState = RoundState.REMEMBER;
      game.playbackIndex = 0;
      game.inputIndex = 0;
      game.nextDeadline = System.currentTimeMillis() + 800;
     }
     else if (game.roundState == RoundState.FAILED)
     {
      // Starts a new game from level 1 with a new random first cell.
      game.sequence.clear();
      game.sequenceLength = 0;
      game.startLevel();
      game.roundState = RoundState.REMEMBER;
     }
    }
    else if (game.gameMode == GameMode.MULTI)
    {
     // The current player must repeat the whole shared sequence; finishing it lets them add a
     // cell, and a mistake puts them out.
     if (game.turnState == TurnState.PLAY)
     {
      int input = MenuLayout.placeholderGrid.squareAt(x2, y2);
      if (input >= 0)
      {
       MenuLayout.placeholderGrid.squares.get(input).flash(System.currentTimeMillis());
       if (input == game.sequence.get(game.inputIndex))
       {
        game.inputIndex++;
        // Example: with three cells in the sequence, the third correct tap makes inputIndex 3 and
        // lets the player add a cell.
        if (game.inputIndex == game.sequence.size())
        {
         game.turnState = TurnState.ADDNOTE;
        }
       }
       else
       {
        game.turnState = TurnState.FAILED;
       }
      }
     }
     else if (game.turnState == TurnState.ADDNOTE
         || game.turnState == TurnState.FIRSTNOTE)
     {
      int input = MenuLayout.placeholderGrid.squareAt(x2, y2);
      if (input >= 0)
      {
       MenuLayout.placeholderGrid.squares.get(input).flash(System.currentTimeMillis());
       // The cell is appended, so the next player must repeat it as the last cell of the sequence.
       game.sequence.add(input);
       // The next tap, wherever it lands, hands the turn over through nextPlayer.
       game.turnState = TurnState.FINISHADDING;
      }
     }
     else if (game.turnState == TurnState.FINISHADDING)
     {
      // Hands over: the next player repeats the sequence from its first cell, since nextPlayer
      // resets inputIndex.
      game.turnState = TurnState.PLAY;
      game.nextPlayer();
     }
     else if (game.turnState == TurnState.FAILED)
     {
      // get returns an Integer, so this calls remove(Object) and drops that player number, not an
      // index. When the last index fails, for example index 2 in [1,2,3], the list becomes [1,2]
      // and currentPlayer goes 2 -> 1 -> 0, which is player 1.
      game.players.remove(game.players.get(game.currentPlayer));
      // Steps back one so that nextPlayer's +1 lands on the player after the removed one. Example:
      // players [1,2,3], player 2 at index 1 fails, the list becomes [1,3], and currentPlayer goes 1
      // -> 0 -> 1, which is player 3.
      game.currentPlayer--;
      game.nextPlayer();
      // The last remaining player wins, and nextPlayer has already moved the display to them. The
      // level logged is the sequence length.
      if (game.players.size() == 1)
      {
       game.turnState = TurnState.WON;
       Map<String, String> finishParams = new HashMap<String, String>();
       finishParams.put("level", Integer.toString(game.sequence.size()));
       MelodySquaresGame.platform.logEvent("Multi-" + game.gridSize
           + "-" + game.numPlayers + "-Finish", finishParams);
      }
      else
      {
       // The next player takes over the same sequence in PLAY.
       game.turnState = TurnState.PLAY;
      }
     }
     else if (game.turnState == TurnState.WON)
     {
      // A tap after a win starts a new game with the same player count and grid.
      game.players.clear();
      game.sequence.clear();
      for (int i = 1; i <= game.numPlayers; i++)
      {
       game.players.add(i);
      }
      game.currentPlayer = -1;
      game.nextPlayer();
      game.turnState = TurnState.FIRSTNOTE;
     }
    }
    else if (game.gameMode == GameMode.IMPROVISE)
    {
     // Improvise only flashes the tapped cell; nothing is scored or stored.
     int input = MenuLayout.placeholderGrid.squareAt(x2, y2);
     if (input >= 0)
     {
      MenuLayout.placeholderGrid.squares.get(input).flash(System.currentTimeMillis());
     }
    }
    // back to main menu or settings
    if (y2 < 30)
    {
     // This runs after the mode handling, so a tap in the strip also counts as a game tap for the
     // current state. x2 above 350 returns to the main menu and x2 below 130 opens settings.
     if (x2 > 350)
     {
      game.screen = Screen.MAINMENU;
      game.menuScreen = MenuScreen.MAIN;
      MelodySquaresGame.platform.logEvent("InGameBottom-MainMenu", null);
     }
     else if (x2 < 130)
     {
      MelodySquaresGame.platform.openSettings();
      MelodySquaresGame.platform.logEvent("InGameBottom-Setup", null);
     }
    }
   }
   // Every touch is reported as consumed, whatever it hit.
   return true;
  }
 }

}
