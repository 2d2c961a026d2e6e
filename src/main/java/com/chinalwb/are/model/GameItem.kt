package com.chinalwb.are.model

class GameItem : java.io.Serializable
