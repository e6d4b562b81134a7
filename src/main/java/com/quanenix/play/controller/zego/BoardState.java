package com.quanenix.play.controller.zego;

/**
 * Where the player stands with the claw machine: Ended (not queued), Applying (apply sent),
 * WaitingBoard (queued), ConfirmBoard (confirm sent), Boarding (playing), WaitingGameResult
 * (grabbed, result pending).
 */
public enum BoardState {
    Ended, Applying, WaitingBoard, ConfirmBoard, Boarding, WaitingGameResult
}
