// Stand-in for Point Blank's PlayerRecoilController (not the mod's code): a type only.
package com.vicmatskiv.pointblank.client.controller;

public class PlayerRecoilController {
}
